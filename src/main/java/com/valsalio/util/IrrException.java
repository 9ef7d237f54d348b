package com.valsalio.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Contains all infomation that needs to be written
 * to the j2ee LOG.  If an embedded Throwable is present,
 * it will return the stack trace as a string for
 * easy logging.
 */
public class IrrException extends Exception
{
    /**
     * Kept apart from Throwable's own cause, so getCause() does not return it.
     */
    private Throwable embeddedException;

    public IrrException()
    {
        super();
    }

    public IrrException(String message)
    {
        super(message);
    }

    public IrrException(Throwable t)
    {
        // The message stays null with this constructor.
        embeddedException = t;
    }

    public IrrException(String message, Throwable t)
    {
        super(message);
        embeddedException = t;
    }

    public Throwable getEmbeddedException()
    {
        return embeddedException;
    }

    public String stackTraceToString()
    {
        // Returns an empty string when there is no embedded exception. The stack of this exception
        // itself is not included.
        StringWriter w = new StringWriter();
        PrintWriter pw = new PrintWriter(w, true);
        if (embeddedException != null)
            embeddedException.printStackTrace(pw);
        return w.getBuffer().toString();
    }

}
