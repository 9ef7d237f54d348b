package com.valsalio.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.log4j.Logger;

/**
 * A basic SMTP mail utility.
 * <p>JavaMailTM API developed by Sun Microsystems JavaMailT and Multipurpose Internet Mail Extensions (MIME)</p>
 *
 */
public class HtmlEmailer
{
    /**
     * Each instance holds one message. The send methods are synchronized on the instance, and
     * sendHtmlMessageWithAttachments writes htmlText, so sends from the same instance run one at a
     * time.
     */
    protected static Logger logger = Logger.getLogger(HtmlEmailer.class);

    /**
     * Created on the first send and reused by every later send on this instance, so the host and
     * debug flag in effect at that first send stick. Each instance gets a session of its own, so
     * another instance may send through another host.
     */
    private Session session = null;
    private String from = null;
    /**
     * Sent as-is when setSubject is never called.
     */
    private String subject = "test";
    /**
     * Holds address strings. Each one is parsed by InternetAddress at send time, not when it is
     * added.
     */
    private List toList = new ArrayList();
    private List ccList = new ArrayList();
    /**
     * For the HTML senders, an empty text or htmlText means that body is left out.
     */
    private String text = "";
    private String host = null;
    private String htmlText = "";
    private boolean debug = false;

    public HtmlEmailer()
    {
    }

    /**
     * Send the message.
     * @throws IllegalArgumentException if message is not complete.
     * @throws MessagingException if error during send.
     */
    public synchronized void sendMessage()
            throws MessagingException
    {
        // Sends plain text only; htmlText is ignored here. Fails before any session or message is
        // built, so an incomplete message never reaches the server.
        if (isComplete() == false)
        {
            throw new IllegalArgumentException("sendMessage() called before message was complete");
        }

        // Only used if no session exists yet. Once a session is cached, this host value is not
        // read again.
        Properties props = new Properties();
        props.put("mail.smtp.host", host);

        if (session == null)
        {
            session = Session.getInstance(props, null);
            session.setDebug(debug);
        }

        Message mesg = new MimeMessage(session);
        // A malformed address string makes InternetAddress throw an AddressException, which is a
        // MessagingException, and nothing is sent.
        InternetAddress addresses[] = new InternetAddress[toList.size()];
        for (int i = 0; i < addresses.length; ++i)
            addresses[i] = new InternetAddress((String)toList.get(i));
        mesg.setRecipients(Message.RecipientType.TO, addresses);
        mesg.setFrom(new InternetAddress(from));

        // An empty CC list gives a zero-length array, so the message has no CC recipients.
        addresses = new InternetAddress[ccList.size()];
        for (int i = 0; i < addresses.length; ++i)
            addresses[i] = new InternetAddress((String)ccList.get(i));
        mesg.setRecipients(Message.RecipientType.CC, addresses);

        mesg.setSubject(subject);
        mesg.setText(text);
        Transport.send(mesg);
    }

    /**
     * Send the message.
     * @throws IllegalArgumentException if message is not complete.
     * @throws MessagingException if error during send.
     */
    public synchronized void sendHtmlMessage()
            throws MessagingException
    {
        // Layout is multipart/mixed holding one part, main. When both bodies are present, main
        // holds multipart/alternative [text, html].
        if (isComplete() == false)
        {
            throw new IllegalArgumentException("sendHtmlMessage() called before message was complete");
        }

        Properties props = new Properties();
        props.put("mail.smtp.host", host);

        if (session == null)
        {
            session = Session.getInstance(props, null);
            session.setDebug(debug);
        }

        Message message = new MimeMessage(session);
        InternetAddress[] addresses = new InternetAddress[toList.size()];
        for (int i = 0; i < addresses.length; ++i)
            addresses[i] = new InternetAddress((String)toList.get(i));
        message.setRecipients(Message.RecipientType.TO, addresses);
        message.setFrom(new InternetAddress(from));

        addresses = new InternetAddress[ccList.size()];
        for (int i = 0; i < addresses.length; ++i)
            addresses[i] = new InternetAddress((String)ccList.get(i));
        message.setRecipients(Message.RecipientType.CC, addresses);

        message.setSubject(subject);

        // MimeMultipart defaults to subtype "mixed". This outer wrapper always holds exactly one
        // part.
        MimeMultipart emailBody = new MimeMultipart();
        message.setContent(emailBody);

        // Create the main body part
        MimeBodyPart main = new MimeBodyPart();
        emailBody.addBodyPart(main);

        // Initialize the sub-parts (text and html)
        MimeBodyPart textPart = null;
        MimeBodyPart htmlPart = null;

        // for both text and html content.
        if (StringUtil.isNotEmpty(text) && StringUtil.isNotEmpty(htmlText))
        {
            // Create a multipart message for the text and html
            MimeMultipart msg = new MimeMultipart();
            // In multipart/alternative the parts go from plainest to richest, and mail readers
            // show the last one they can render. Text must therefore be added before html.
            msg.setSubType("alternative");
            main.setContent(msg);

            // make sub-parts
            textPart = new MimeBodyPart();
            htmlPart = new MimeBodyPart();

            // add parts to multipart object
            msg.addBodyPart(textPart);
            msg.addBodyPart(htmlPart);
        }
        else if (StringUtil.isNotEmpty(text) || StringUtil.isEmpty(htmlText)) //text only, or neither
        {
            // With a single body there is no alternative wrapper; main carries that body itself,
            // an empty text when neither body is given.
            textPart = main;
        }
        else if (StringUtil.isNotEmpty(htmlText)) //html only
        {
            htmlPart = main;
        }

        if (textPart != null)
        {
            textPart.setText(text);
        }

        if (htmlPart != null)
        {
            htmlPart.setContent(htmlText, "text/html");
        }

        Transport.send(message);
    }

    /**
     * Send the message to the specified server.
     * @param host
     * @param recipient
     * @param sender
     * @param subject
     * @param message
     * @throws MessagingException
     */
    public static void sendMessage(String host, String recipient, String sender, String subject, String message)
            throws MessagingException
    {
        // Uses a fresh instance on each call, so no session or recipient state is shared between
        // calls.
        HtmlEmailer m = new HtmlEmailer();
        m.setServer(host);
        m.addTo(recipient);
        m.setFrom(sender);
        m.setSubject(subject);
        m.setText(message);
        m.sendMessage();
    }

    /**
     * Send the HTML message to the specified server.
     * @param host
     * @param recipient
     * @param sender
     * @param subject
     * @param message
     * @throws MessagingException
     */
    public static void sendHtmlMessage(String host, String recipient, String sender, String subject, String message)
            throws MessagingException
    {
        // Html only. The plain text stays empty, so the body is a single text/html part.
        HtmlEmailer m = new HtmlEmailer();
        m.setServer(host);
        m.addTo(recipient);
        m.setFrom(sender);
        m.setSubject(subject);
        m.setHtmlText(message);
        m.sendHtmlMessage();
    }

    /**
     * Get the sender address.
     * @return Sender address
     */
    public String getFrom()
    {
        return from;
    }

    /**
     * Set the sender address.
     * @param fm Sender address
     */
    public void setFrom(String fm)
    {
        from = fm;
    }

    /**
     * Get the message subject.
     * @return Message subject
     */
    public String getSubject()
    {
        return subject;
    }

    /**
     * Set the message subject.
     * @param subj Message subject
     */
    public void setSubject(String subj)
    {
        subject = subj;
    }

    /**
     * Get the message recipients
     * @return List of recipients
     */
    public List getToList()
    {
        // Returns the live list, so changes made through it affect the next send.
        return toList;
    }

    /**
     * Set the list of message recipients
     * @param to List of recipient email addresses
     */
    public void setToList(List to)
    {
        // Keeps the caller's list, not a copy. addTo later appends to it, so the list must be
        // modifiable. setCcList works the same way.
        toList = to;
    }

    /**
     * Add to the list of message recipients
     * @param to Recipient email addresses
     */
    public void addTo(String to)
    {
        toList.add(to);
    }

    /**
     * Get the carbon copy list.
     * @return List of cc's
     */
    public List getCcList()
    {
        return ccList;
    }

    /**
     * Set the carbon copy list.
     * @param cc
     */
    public void setCcList(List cc)
    {
        ccList = cc;
    }

    /**
     * Add email address to the cc list.
     * @param cc
     */
    public void addCc(String cc)
    {
        ccList.add(cc);
    }

    /**
     * Get the HTML text.
     * @return HTML text
     */
    public String getHtmlText()
    {
        return htmlText;
    }

    /**
     * Set the HTML text.
     * @param argHtmlText String containing HTML text.
     */
    public void setHtmlText(String argHtmlText)
    {
        this.htmlText = argHtmlText;
    }

    /**
     * Get the text (used for alternative to HTML text).
     * @return text
     */
    public String getText()
    {
        return text;
    }

    /**
     * Set the text (used for alternative to html)
     * @param argText String containing the text
     */
    public void setText(String argText)
    {
        this.text = argText;
    }

    /**
     * Validates if he message can be sent.
     * <ul><li>The message must have a FROM field.</li>
     *     <li>The message must have at least one TO recipient.</li>
     *     <li>The message must have a mail server host name</li>
     * </ul>
     * @return true if the message may be sent
     */
    public boolean isComplete()
    {
        // Checks run in order and only the first missing item is logged. CC, subject and body are
        // not required.
        boolean complete = true;

        if (from == null || from.length() == 0)
        {
            logger.debug("isComplete: no FROM");
            complete = false;
        }
        else if (toList.size() == 0)
        {
            logger.debug("isComplete: no recipients");
            complete = false;
        }
        else if (host == null || host.length() == 0)
        {
            logger.debug("doSend: no server host");
            complete = false;
        }

        return complete;
    }

    /**
     * Set the mail server domain name.
     * @param argHost
     */
    public void setServer(String argHost)
    {
        // Read only when the session is first created. Changing it after a send on this instance
        // has no effect.
        host = argHost;
    }

    /**
     * Turn on/off debugging.
     * @param argDebug true if you want debug.
     */
    public void setDebug(boolean argDebug)
    {
        debug = argDebug;
    }

    /**
     * Send a file.
     * @param fileName Absolute path of the file to send.
     * @return always false
     */
    public synchronized boolean sendFileOld(String fileName)
            throws MessagingException
    {
        // This sender skips isComplete and ignores the session and debug fields, using locals
        // instead. It always returns false.
        boolean debug = false;

            //Set the host smtp address
            Properties props = System.getProperties();
            // These are the JVM-wide system properties, so the host set here stays visible to the
            // whole process.
            props.put("mail.smtp.host", host);

            // create some properties and get a Session
            Session session = Session.getInstance(props, null);
            session.setDebug(debug);

            // create a message
            MimeMessage msg = new MimeMessage(session);

            // set the from and to address
            InternetAddress[] addresses = new InternetAddress[toList.size()];
            for (int i = 0; i < addresses.length; ++i)
                addresses[i] = new InternetAddress((String)toList.get(i));
            msg.setRecipients(Message.RecipientType.TO, addresses);
            msg.setFrom(new InternetAddress(from));

            addresses = new InternetAddress[ccList.size()];
            for (int i = 0; i < addresses.length; ++i)
                addresses[i] = new InternetAddress((String)ccList.get(i));
            msg.setRecipients(Message.RecipientType.CC, addresses);

            msg.setSubject(subject);

            // create and fill the first message part
            MimeBodyPart mbp1 = new MimeBodyPart();
            mbp1.setText(text);

            // create the file attachment part
            MimeBodyPart mbp2 = new MimeBodyPart();
            FileDataSource fds = new FileDataSource(fileName);
            mbp2.setDataHandler(new DataHandler(fds));

            // Get the filename.
            String separator = File.separator;
            char separatorChar;
            if (separator.equals("/"))
                separatorChar = '/';
            else
                separatorChar = '\\';
            // Only the last path element becomes the attachment name, e.g. "/tmp/out/a.txt" gives
            // "a.txt". With no separator, lastIndexOf is -1 and the whole name is kept.
            mbp2.setFileName(fileName.substring(fileName.lastIndexOf(separatorChar) + 1));

            // add the Multipart to the message
            Multipart mp = new MimeMultipart();
            // Text part first, then the attachment.
            mp.addBodyPart(mbp1);
            mp.addBodyPart(mbp2);
            msg.setContent(mp);

            // set the Date: header
            msg.setSentDate(new Date());

            // send the message
            Transport.send(msg);

        return false;
    }

    /**
     * Send the HTML message to the specified recipients with
     * a file attachment.
     * @param fileName Name of file.
     * @throws IllegalArgumentException if message is not complete.
     * @throws MessagingException if error during send.
     */
    public synchronized void sendHtmlMessageWithAttachment(String fileName)
            throws MessagingException
    {
        // The plain text field is not used here. The body is the html, the one file, or both.
        if (isComplete() == false)
        {
            throw new IllegalArgumentException("sendHtmlMessage() called before message was complete");
        }

        Properties props = new Properties();
        props.put("mail.smtp.host", host);

        if (session == null)
        {
            session = Session.getInstance(props, null);
            session.setDebug(debug);
        }

        Message message = new MimeMessage(session);
        InternetAddress[] addresses = new InternetAddress[toList.size()];
        for (int i = 0; i < addresses.length; ++i)
            addresses[i] = new InternetAddress((String)toList.get(i));
        message.setRecipients(Message.RecipientType.TO, addresses);
        message.setFrom(new InternetAddress(from));

        addresses = new InternetAddress[ccList.size()];
        for (int i = 0; i < addresses.length; ++i)
            addresses[i] = new InternetAddress((String)ccList.get(i));
        message.setRecipients(Message.RecipientType.CC, addresses);

        message.setSubject(subject);

        MimeMultipart emailBody = new MimeMultipart();
        message.setContent(emailBody);

        // Create the main body part
        MimeBodyPart main = new MimeBodyPart();
        emailBody.addBodyPart(main);

        // Initialize the sub-parts (html and file)
        boolean fileExists = (new File(fileName)).exists();

        // Existence is checked once, up front. A missing file drops the attachment and the html is
        // sent alone.
        MimeBodyPart htmlPart = null;
        MimeBodyPart filePart = null;

        // for both html content and the log file.
        if (StringUtil.isNotEmpty(htmlText) && (fileExists == true))
        {
            // Create a multipart message for the html and the file
            MimeMultipart msg = new MimeMultipart();
            // "mixed" keeps the html and the file as independent parts, html first.
            msg.setSubType("mixed");
            main.setContent(msg);

            // make sub-parts
            htmlPart = new MimeBodyPart();
            filePart = new MimeBodyPart();

            // add parts to multipart object
            msg.addBodyPart(htmlPart);
            msg.addBodyPart(filePart);
        }
        else if (StringUtil.isNotEmpty(htmlText)) //html only
        {
            htmlPart = main;
        }
        else if (fileExists) //log file only
        {
            filePart = main;
        }

        //add html content
        if (htmlPart != null)
        {
            htmlPart.setContent(htmlText, "text/html");
        }

        //add log file
        if (filePart != null)
        {
            FileDataSource fds = new FileDataSource(fileName);
            filePart.setDataHandler(new DataHandler(fds));
            // Unlike sendFileOld, the full path as given becomes the attachment name.
            filePart.setFileName(fileName);
        }

        Transport.send(message);
    }

    /**
     * Send the HTML message to the specified recipients with
     * multiple file attachments.
     * @param fileNames Set of file specified by absolute paths
     * @throws IllegalArgumentException if message is not complete.
     * @throws MessagingException if error during send.
     */
    public synchronized void sendHtmlMessageWithAttachments(Set fileNames)
            throws MessagingException
    {
        if (isComplete() == false)
        {
            throw new IllegalArgumentException("sendHtmlMessage() called before message was complete");
        }

        // Writes the placeholder into the field, so it remains the htmlText for later sends on
        // this instance. From here on htmlText is never empty, so the branch below depends only on
        // whether any file survived filtering.
        if (StringUtil.isNotEmpty(htmlText) == false)
        {
            htmlText = "This email contains no message.";
        }

        Properties props = new Properties();
        props.put("mail.smtp.host", host);

        if (session == null)
        {
            session = Session.getInstance(props, null);
            session.setDebug(debug);
        }

        Message message = new MimeMessage(session);
        InternetAddress[] addresses = new InternetAddress[toList.size()];
        for (int i = 0; i < addresses.length; ++i)
            addresses[i] = new InternetAddress((String)toList.get(i));
        message.setRecipients(Message.RecipientType.TO, addresses);
        message.setFrom(new InternetAddress(from));

        addresses = new InternetAddress[ccList.size()];
        for (int i = 0; i < addresses.length; ++i)
            addresses[i] = new InternetAddress((String)ccList.get(i));
        message.setRecipients(Message.RecipientType.CC, addresses);

        message.setSubject(subject);

        MimeMultipart emailBody = new MimeMultipart();
        message.setContent(emailBody);

        // Create the main body part
        MimeBodyPart main = new MimeBodyPart();
        emailBody.addBodyPart(main);

        // Initialize the sub-parts (html and files)
        // ... to create multiple file parts, we need a map of filename to bodypart
        Map filenameBodypartMap = createFilenameBodypartMap(fileNames);

        MimeBodyPart htmlPart = null;
        MimeBodyPart filePart = null;

        // for both html content and the files.
        if (StringUtil.isNotEmpty(htmlText) && (filenameBodypartMap.size() > 0))
        {
            // Create a multipart message for the html and the files
            MimeMultipart msg = new MimeMultipart();
            msg.setSubType("mixed");
            main.setContent(msg);

            // make sub-parts
            htmlPart = new MimeBodyPart();

            // add parts to multipart object
            msg.addBodyPart(htmlPart);

            // Parts are added in HashMap key order, not in the order of the given set.
            Iterator it = filenameBodypartMap.keySet().iterator();
            while (it.hasNext())
            {
                String fileName = (String)it.next();
                filePart = (MimeBodyPart)filenameBodypartMap.get(fileName);

                // add parts to multipart object
                msg.addBodyPart(filePart);

                //add log file
                FileDataSource fds = new FileDataSource(fileName);
                filePart.setDataHandler(new DataHandler(fds));
                // The full path becomes the attachment name.
                filePart.setFileName(fileName);
            }
        }
        else //html only
        {
            // Reached when no file survived filtering; the html alone becomes the body.
            htmlPart = main;
        }

        //add html content
        if (htmlPart != null)
        {
            htmlPart.setContent(htmlText, "text/html");
        }

        Transport.send(message);
    }

    /**
     * Keeps only names that are non-null, non-blank and name a file that exists right now, each
     * paired with a fresh body part. An empty set gives an empty map. fileNames itself must not be
     * null.
     */
    private Map createFilenameBodypartMap(Set fileNames)
    {
        Map filenameBodypartMap = new HashMap();

        Iterator it = fileNames.iterator();
        while (it.hasNext())
        {
            String fileName = (String)it.next();

            if (fileName == null || fileName.trim().length() == 0) continue;

            if ((new File(fileName)).exists())
                filenameBodypartMap.put(fileName, new MimeBodyPart());
        }

        return filenameBodypartMap;
    }

    /**
     * Test method
     * @param args
     */
    public static void main(String[] args)
    {
        // Manual test. Listed files that do not exist are silently dropped, and the text set below
        // is not used by sendHtmlMessageWithAttachments.
        HtmlEmailer emailer = new HtmlEmailer();
        emailer.setServer("mailhost.example");
        emailer.setFrom("sender@mail.example");
        emailer.setDebug(true);

        List addresses = new ArrayList();
        addresses.add("recipient1@mail.example");
        addresses.add("recipient2@mail.example");
        emailer.setToList(addresses);
        emailer.setSubject("test message from IRR");
        emailer.setText("Sending file...");

        StringBuffer sb = new StringBuffer();
        sb.append("<html>");
        sb.append("<font color=red>Test</font><br>");
        sb.append("<b><font color=green>Another Test</font></b><br>");
        sb.append("<i><font color=blue>One More Test</font></i>");
        sb.append("<br><br><hr>");
        sb.append("</html>");

        emailer.setHtmlText(sb.toString());

        logger.debug("sending message...");

        Set fileNames = new HashSet();
        fileNames.add("/export/home/user1/emailer/a.txt");
        fileNames.add("/export/home/user1/emailer/b.txt");
        fileNames.add("/export/home/user1/emailer/c.txt");
        fileNames.add("/export/home/user1/emailer/d.txt");

        try
        {
            emailer.sendHtmlMessageWithAttachments(fileNames);
            logger.debug("message sent...");
        }
        catch (Exception exc)
        {
            logger.error(StringUtil.stackTraceToString(exc));
        }
    }

    /**
     * Determine whether the given text is not an empty string.
     * If it is either null or empty, returns false.
     * If it is neither, returns true.
     *
     * @param string The string to test.
     * @return True if it is not empty, false if empty or null.
     */
    public static boolean isNotEmpty(String string)
    {
        // Whitespace counts as content, so " " returns true.
        boolean returnValue = false;

        if ((string != null) && (string.length() > 0))
            returnValue = true;

        return returnValue;
    }

}
