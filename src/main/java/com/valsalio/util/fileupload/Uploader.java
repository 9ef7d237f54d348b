package com.valsalio.util.fileupload;

import com.valsalio.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.DiskFileUpload;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.log4j.Logger;

/**
 * Parses a multipart request once, in the constructor. Form fields and the first file part are
 * then read from the parsed items.
 */
public class Uploader {
 	protected static Logger logger = Logger.getLogger(Uploader.class);
    
	/**
	 * Stays an empty list when the request is not multipart or parsing fails, so getParameterMap
	 * then returns an empty map.
	 */
	private List items = new ArrayList();
	/**
	 * Null when there is no file part. The file accessors below need a file part to be present.
	 */
	private FileItem file;
	
	/**
	 * Constructor
	 * @param request
	 */
	public Uploader(HttpServletRequest request) {
        boolean isMultipart = FileUpload.isMultipartContent(request);
                
        if (isMultipart) {
            // Create a new file upload handler
            DiskFileUpload upload = new DiskFileUpload();

            // Parse the request
            try {
                items = upload.parseRequest(request);
                file = getFile();
            } catch (Exception exc) {
                // Parse errors, including an exceeded size limit, are only logged. The object is
                // still built, with no items.
                logger.error(StringUtil.stackTraceToString(exc));
            }
        }
	}
	
	/**
	 * Constructor
	 * @param params
	 * @param request
	 */
	public Uploader(UploadParams params, HttpServletRequest request) {
        boolean isMultipart = FileUpload.isMultipartContent(request);
                
        if (isMultipart) {
            // Create a new file upload handler
            DiskFileUpload upload = new DiskFileUpload();
	
            // Limits must be set before parseRequest, which applies them while it reads the
            // request.
            upload.setSizeThreshold(params.getMaxMemorySize());
            upload.setSizeMax(params.getMaxRequestSize());
            upload.setRepositoryPath(params.getTempDirectory());
	            
            // Parse the request
            try {
                items = upload.parseRequest(request);
                file = getFile();
            } catch (Exception exc) {
                logger.error(StringUtil.stackTraceToString(exc));
            }
        }
    }
	
	/**
	 * Get all request parameters except the file
	 * It will gather data from the fields 
	 * @return
	 */
	public Map getParameterMap() {
		// TreeMap orders fields by name. A repeated field name keeps only its last value.
		Map map = new TreeMap();
		
		// Process the uploaded items
		Iterator iter = items.iterator();
		while (iter.hasNext()) {
			FileItem item = (FileItem) iter.next();

			if (item.isFormField()) {				// if the item is a field
				map.put(item.getFieldName(), item.getString());
			}
		}
    
		return map;
	}
	
	/**
	 * Write the file to disk
	 * @param fileName
	 * @return false when the write failed; the failure is logged
	 */
	public boolean writeToFile(String fileName) {
		File uploadedFile = new File(fileName);
		
		try {
			file.write(uploadedFile);
		} catch (Exception exc) {
			logger.error(StringUtil.stackTraceToString(exc));
			return false;
		}
		return true;
	}
	
	/**
	 * Retrieves the contents of the file as InputStream
	 * @return
	 */
	public InputStream getInputStream() {
		try {
			return file.getInputStream();
		} catch (IOException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
			// Returns null instead of throwing, so callers must check the result.
			return null;
		}
	}
	
	/**
	 * Get the original file name
	 * @return
	 */
	public String getFileName() {
		return file.getName();
	}
    
	/**
	 * Get the Content Type of the uploaded file
	 * @return
	 */
	public String getContentType() {
		return file.getContentType();
	}
	
	/**
	 * Get the size of the uploaded file in bytes
	 * @return
	 */
	public long getSize() {
		return file.getSize();
	}
	
	/**
	 * Get the contents of the file as byte array
	 * @return
	 */
	public byte[] getContent() {
		return file.get();
	}

	/**
	 * Get the FileItem object containing the uploaded file
	 * @return
	 */
	private FileItem getFile() {
		// Only the first file part is kept; any later file parts are ignored.
		Iterator iter = items.iterator();

		while (iter.hasNext()) {
			FileItem item = (FileItem) iter.next();
    		
			if (item.isFormField()) {				// if the item is a field
				continue;
			} else {								// if item is a file
				return item;
			}
		}
		
		return null;
	}
}
