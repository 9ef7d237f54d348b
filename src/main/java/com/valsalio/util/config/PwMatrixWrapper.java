/*
 * Lazily created singleton that fetches a password from PwMatrix for a key and user id, turning
 * each failure into IllegalArgumentException. getPassword checks that both inputs pass
 * StringUtil.isEmpty, calls PwMatrix.getPassword, logs and rethrows anything it throws, then
 * checks the result the same way. A caller therefore gets either a password that passed the
 * emptiness check or an exception.
 */
package com.valsalio.util.config;

import Matrix.PwMatrix;

import com.valsalio.util.StringUtil;

import org.apache.log4j.Logger;

/**
 * This class is a wrapper for PwMatrix
 */
public class PwMatrixWrapper {
    
    private static Logger logger = Logger.getLogger(PwMatrixWrapper.class);

    private static PwMatrixWrapper instance = null;

    /**
     * Get single instance of this class
     * @return PwMatrixWrapper
     */
    public synchronized static PwMatrixWrapper getInstance() {
        // The synchronized method keeps two threads from each creating an instance on first use.
        if (instance == null)
            instance = new PwMatrixWrapper();

        return instance;
    }

    /**
     * Get the password for the given key and user id<br>
     * @param passwordMatrixKey - password matrix key
     * @param userId - user id
     * @return password - password
     */
    public String getPassword(String passwordMatrixKey, String userId) 
                                                throws IllegalArgumentException {
        
        String password = null;

        if (StringUtil.isEmpty(passwordMatrixKey)) {
            throw new IllegalArgumentException("Password Matrix key is empty, " 
                                               + "userId - " + userId);
        }

        if (StringUtil.isEmpty(userId)) {
            throw new IllegalArgumentException("User id is empty, " 
                                               + "Password Matrix key - " 
                                               + passwordMatrixKey);
        }

        // Catching Throwable also traps Errors raised by the library; the stack trace is logged
        // here because the thrown exception carries only the key and user id, not the cause.
        try {
            password = PwMatrix.getPassword(passwordMatrixKey, userId);
        }
        catch (Throwable th) {
            logger.error(StringUtil.stackTraceToString(th));
            throw new IllegalArgumentException("Password extraction failed " 
                                               + "for key - " 
                                               + passwordMatrixKey 
                                               + ", userId - " + userId);
        }

        // An answer that StringUtil.isEmpty flags is treated as a failure, just like a thrown
        // error.
        if (StringUtil.isEmpty(password)) {
            throw new IllegalArgumentException("Password is unavailable " 
                                               + "for key - " 
                                               + passwordMatrixKey 
                                               + ", userId - " + userId);
        }

        return password;
    }
    
    public static void main(String[] args) {
        System.out.println(PwMatrixWrapper.getInstance().getPassword("EDR_DB_S01", "appuser1"));
    }
}
