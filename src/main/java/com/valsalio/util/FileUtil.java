/*
 * Static file helpers that write text or bytes, read a text file into one string, test existence,
 * copy a file, build a file URL and stream a file to an OutputStream. Each method opens its own
 * streams and releases them in finally through the close overloads, which log and swallow
 * IOException. The write, read and copy methods report failure by returning false or null or only
 * by a log entry, while sendFile and createFileUrl let exceptions reach the caller.
 */
package com.valsalio.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;

import org.apache.log4j.Logger;

/* 
 * Utility class with methods for reading, writing, copying 
 * and sending files.
*/ 

public class FileUtil 
{
  protected static Logger logger = Logger.getLogger(FileUtil.class);
  
  public static void writeToFile(String fileName,String fileContent) 
  {
    BufferedWriter out = null;
    try 
    {
      // Passing false truncates any existing file. A null fileContent makes write throw
      // NullPointerException, which this catch does not handle.
      out = new BufferedWriter(new FileWriter(fileName, false));
      out.write(fileContent);
    } 
    catch(IOException exc) 
    {
      logger.error(StringUtil.stackTraceToString(exc));	      
    }
    finally
    {
      close(out);
    }
  }
  
  public static boolean writeToFile(String fileName,byte [] fileData)
  {
    FileOutputStream fos = null;
    boolean success = true;
    try
    {    
      File file = new File(fileName);
      // A directory target is rejected before anything is created; finally still runs with fos
      // null.
      if(file.isDirectory())
      {
	      return false;
	    }
	    // The createNewFile result is ignored; the output stream truncates an existing file
	    // anyway.
	    file.createNewFile();
      fos = new FileOutputStream(file);
      fos.write(fileData);
    }
    catch(IOException exc)
    {
      success = false;
      logger.error(StringUtil.stackTraceToString(exc));	      
    }
    finally
    {
      close(fos);
    }
    return success;
  }
  
  public static String getFileContent(String fileName)
  {
    if(!fileExists(fileName))
    {
      logger.debug("File " + fileName + " does not exist...");
      return null;
    }
    // Every line, including the last, ends with CRLF whatever the file used, so "a\nb" becomes
    // "a\r\nb\r\n"; an empty file gives "", an unreadable one null.
    String lineSeparator = "\r\n";
    String fileContent = null;
    BufferedReader in = null;
    try
    {    
      in = new BufferedReader(new FileReader(fileName));
      Writer writer = new StringWriter();
      String str;
      while ((str = in.readLine()) != null) 
      {
        writer.write(str);
        writer.write(lineSeparator);		
      }
      writer.flush();
      fileContent = writer.toString();
      writer.close();
    }
    catch(IOException exc)
    {
      logger.error(StringUtil.stackTraceToString(exc));
    }
    finally
    {
      close(in);
    }
    return fileContent;
  }
  
  public static boolean fileExists(String fileName)
  {
    // Null and empty names count as missing without touching the file system.
    if(fileName == null || fileName.length() == 0)
    {
      return false;
    }
    return (new File(fileName)).exists();
  }
  
  /**
   * Refuses a missing, non-regular or unreadable source, and a target that is a directory. The
   * source is copied through a buffer until its end.
   */
  public static boolean copy(String oldFileName,String newFileName)
  {
    boolean success = true;
    FileInputStream fis = null;
    FileOutputStream fos = null;
    try
    {    
      File oldFile = new File(oldFileName);
      File newFile = new File(newFileName);
      if(!oldFile.exists() || !oldFile.isFile() || !oldFile.canRead() ||
        newFile.isDirectory())
      {
	      return false;
      }
      // Each read returns up to 8192 bytes and only that count is written, so a 10000-byte file is
      // copied as 8192 bytes and then 1808.
      newFile.createNewFile();
      byte [] oldfiledata = new byte[8192];
      fis = new FileInputStream(oldFile);
      fos = new FileOutputStream(newFile);
      int count;
      while ((count = fis.read(oldfiledata)) != -1)
      {
        fos.write(oldfiledata, 0, count);
      }
    }
    catch(IOException exc)
    {
      success = false;
      logger.error(StringUtil.stackTraceToString(exc));	      
    }
    finally
    {
      close(fos);
      close(fis);
    }
    return success;
  }
  

    /**
     * A FileInputStream argument picks this overload over the Closeable one; behaviour is the
     * same.
     */
    public static void close(FileInputStream fis) 
    {
        try 
        {
            if(fis != null)
            {
                fis.close();
            }
        } 
        catch(IOException exc) 
        {
          logger.error(StringUtil.stackTraceToString(exc));	      
        }
    }
    
    /** Null-safe; an IOException is logged, not reported to the caller. */
    public static void close(Closeable closeable) 
    {
        try 
        {
            if(closeable != null)
            {
                closeable.close();
            }
        } 
        catch(IOException exc) 
        {
          logger.error(StringUtil.stackTraceToString(exc));	      
        }
    }
    
    public static void close(FileOutputStream fos) 
    {
        try 
        {
            if(fos != null)
            {
                fos.close();
            }
        } 
        catch(IOException exc) 
        {
          logger.error(StringUtil.stackTraceToString(exc));	      
        }
    }

    /**
     * Removes one leading slash or backslash and prefixes "file:/", so "/tmp/a" gives
     * "file:/tmp/a". An empty name makes substring throw, and a null one throws
     * NullPointerException.
     */
    public static String createFileUrl(String paramFileName)
    {
        String fileName = paramFileName;
        String firstSymbol = fileName.substring(0,1); 
        String fileUrl = "file:/";
        if("\\".equals(firstSymbol) || "/".equals(firstSymbol))
        {
          fileName = fileName.substring(1);  
        }
        return fileUrl+fileName;
    }
    
    public static void sendFile(String fileName, OutputStream os) throws Exception
    {
        logger.debug("fileName - " + fileName);
        // Opening happens before the try, so a missing file throws to the caller with nothing to
        // close.
        FileInputStream fs= new FileInputStream(fileName);
        try
        {
		    // Copies one byte per call while available() reports data; os is neither flushed nor
		    // closed and stays owned by the caller.
		    while (fs.available() > 0)
            {
                os.write(fs.read());
            }
        }
        finally
        {
            close(fs);
        }
    }
    
    public static void main(String [] args)
    {
        String fileName = "C:\\clearcase\\gcrs31\\UCMGCRS31\\GlobalCompliance\\config\\usersecurity.xml";
        // Reads one fixed file and writes its content to another, exercising getFileContent and
        // writeToFile together.
        FileUtil.writeToFile("C:\\a.txt",FileUtil.getFileContent(fileName));
    }

}
