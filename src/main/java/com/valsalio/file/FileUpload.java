/*
 * Copies an input stream into a named file under a save directory. It refuses a declared content
 * size over the limit and any name that resolves outside that directory. upload checks the
 * declared size, then resolves both paths canonically and asks isWithin whether the target lies
 * below the base directory. It then copies the stream in fixed-size blocks and closes the output
 * even when a read or write fails.
 */
package com.valsalio.file;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class FileUpload {
    
    public static Logger logger = Logger.getLogger(FileUpload.class);    
    
    public static final int READ_LINE_BLOCK = 57344;
    
    /**
     * 9437184 is 9 × 1024 × 1024 bytes, so a declared size equal to it passes and one byte more is
     * rejected.
     */
    public static final int MAX_FILE_SIZE = 9437184; //9M
    
    public void upload(InputStream in, int intContentSize, String saveDirectory, String fileName) throws IOException {
        
    	logger.debug("intContentSize - " + intContentSize);
    	
    	if (intContentSize > FileUpload.MAX_FILE_SIZE) {
        	throw new IOException("Content size: " + intContentSize + " has exceeded the allowable max size:" + FileUpload.MAX_FILE_SIZE);
        }
        
    	//initialization block
        long time1 = System.currentTimeMillis();    
        BufferedInputStream input = new BufferedInputStream(in); 
        File outFile = new File(saveDirectory, fileName);
        // Canonicalizing removes "." and ".." segments, so a name like "../x" yields a file whose
        // parents do not include baseDir.
        File baseDir = new File(saveDirectory, ".").getCanonicalFile();
        if (!isWithin(baseDir, outFile.getCanonicalFile())) {
        	throw new IOException("File name: " + fileName + " does not resolve to a location inside the save directory");
        }
        BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(outFile));    
        
        byte[] line = new byte[FileUpload.READ_LINE_BLOCK];
        
        int offset = 0;
        int actualBytesRead = 0;

        //remaining operation block: copy until the stream ends
        // Each pass copies at most one buffer's worth. offset stays 0, so every read
        // overwrites the start of the buffer.
        try {
            while ((actualBytesRead = input.read(line, offset, FileUpload.READ_LINE_BLOCK)) != -1) {
                
                logger.debug("actualBytesRead - " + actualBytesRead);
                
                output.write(line, offset, actualBytesRead);
            }
            
            output.flush();
        } finally {
            //closing block, also when a read or write fails
            output.close();
        }
        
        long time2 = System.currentTimeMillis();    
        logger.debug("Upload took - " + (time2 - time1) / 1000.00 + " seconds.");        
    }  
    
    /**
     * Walks up the file's chain of parents and returns true at the first one equal to baseDir. A
     * file equal to baseDir itself has no such parent, so it fails.
     */
    private static boolean isWithin(File baseDir, File file) {
        for (File parent = file.getParentFile(); parent != null; parent = parent.getParentFile()) {
            if (parent.equals(baseDir)) {
                return true;
            }
        }
        return false;
    }
     
}
