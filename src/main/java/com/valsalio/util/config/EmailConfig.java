package com.valsalio.util.config;

import java.io.Serializable;
import java.util.List;

/**
 * Plain holder for mail settings. Values are stored exactly as given, with no validation of host
 * or addresses.
 */
public class EmailConfig implements Serializable
{
    //=========================================================================
    //                    EMAIL CONFIGURATION VALUES
    //=========================================================================

    private String host;
    private String from;
    private String to;
    private List addresses;
    private String cc;
    private String subject;
    private boolean debug = false;

    //=========================================================================
    //                         GET AND SET METHODS
    //=========================================================================

    /**
     * Return the Host Name.
     *
     * @return the Host name.
     */
    public String getHost()
    {
        return host;
    }

    /**
     * Set the Host Name.
     *
     * @param hostName the Host name.
     */
    public void setHost(String hostName)
    {
        this.host = hostName;
    }

    /**
     * Return the person who is mailing.
     *
     * @return the from.
     */
    public String getFrom()
    {
        return from;
    }

    /**
     * Set the person who is mailing.
     *
     * @param argFrom the from person who is mailing.
     */
    public void setFrom(String argFrom)
    {
        this.from = argFrom;
    }

    /**
     * @return Returns the addresses.
     */
    public List getAddresses()
    {
        return addresses;
    }

    /**
     * The caller's list itself is kept, so later changes to that list show through getAddresses.
     */
    public void setAddresses(List addrs)
    {
        this.addresses = addrs;
    }

    /**
     * Return the person to whom this mail is addressed.
     *
     * @return the to.
     */
    public String getTo()
    {
        return to;
    }

    /**
     * Set the person to whom this mail is addressed.
     *
     * @param argTo the to person to set.
     */
    public void setTo(String argTo)
    {
        this.to = argTo;
    }

    /**
     * Return the CC to these users should be there mails.
     *
     * @return the cc.
     */
    public String getCc()
    {
        return cc;
    }

    /**
     * Set the CC to these users.
     *
     * @param argCc the CC to set.
     */
    public void setCc(String argCc)
    {
        this.cc = argCc;
    }

    /**
     * Return the Subject.
     *
     * @return the subject.
     */
    public String getSubject()
    {
        return subject;
    }

    /**
     * Set the Subject.
     *
     * @param argSubject the subject to set.
     */
    public void setSubject(String argSubject)
    {
        this.subject = argSubject;
    }

    /**
     * False until setDebug is called; there is no way to switch it back off.
     */
    public boolean debug() {
        return debug;
    }

    /**
     * Takes no argument and only ever sets the flag to true.
     */
    public void setDebug() {
        debug = true;
    }

}
