/*
 * Replacement for the proprietary password vault client Matrix.PwMatrix, which no registry
 * serves. It reads passwords from a properties file named by the system property
 * "pwmatrix.file", one line per key and user: KEY.USERID=password.
 */
package Matrix;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PwMatrix {

    /** The password for key and user, or null when the file has no such entry. */
    public static String getPassword(String key, String userId) throws IOException {
        Properties passwords = new Properties();
        InputStream in = new FileInputStream(System.getProperty("pwmatrix.file", "pwmatrix.properties"));
        try {
            passwords.load(in);
        } finally {
            in.close();
        }
        return passwords.getProperty(key + "." + userId);
    }
}
