/*
 * Carries the state of one servlet page to whatever renders it: the request and response it was
 * built with, back and forward URLs, a message, and an exception whose stack trace can be rendered
 * as text. Setting an exception also replaces the message with that exception's message, so a
 * custom message must be set afterwards to survive.
 */
package com.valsalio.util;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageBean implements Serializable
{

    private Exception e;
    private String backUrl;
    private String fwdUrl;
    private HttpServletRequest request;
    private HttpServletResponse response;
    private String message;

    public PageBean(HttpServletRequest request, HttpServletResponse response)
    {
        this.request = request;
        this.response = response;
    }

    public void setException(Exception e)
    {
        this.e = e;
        // A null argument throws NullPointerException here, and any earlier message is
        // overwritten.
        message = e.getMessage();
    }

    public Exception getException()
    {
        return e;
    }

    public HttpServletRequest getHttpRequest()
    {
        return request;
    }

    public HttpServletResponse getHttpResponse()
    {
        return response;
    }

    public void setBackUrl(String url)
    {
        backUrl = url;
    }

    public void setFwdUrl(String url)
    {
        fwdUrl = url;
    }

    public String getBackUrl()
    {
        return backUrl;
    }

    public String getFwdUrl()
    {
        return fwdUrl;
    }


    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getMessage()
    {
        return message;
    }

    public String stackTraceToString()
    {
        StringWriter w = new StringWriter();
        PrintWriter pw = new PrintWriter(w, true);
        // With no exception set, the result is an empty string.
        if (e != null)
            e.printStackTrace(pw);
        return w.getBuffer().toString();
    }

}
