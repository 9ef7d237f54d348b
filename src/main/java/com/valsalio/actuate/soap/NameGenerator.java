/*
 * Builds detail file names of the form rule name, "_DTL_J", job id, "R", reference id, ".roi";
 * main only logs one sample at debug level.
 */
package com.valsalio.actuate.soap;

import org.apache.log4j.Logger;

public class NameGenerator {
    protected static Logger logger = Logger.getLogger(NameGenerator.class);

    public static String createDetailsFileName(String ruleName, String jobId, String referenceId) {
        StringBuffer sb = new StringBuffer();
        sb.append(ruleName).append("_DTL_");
        sb.append("J").append(jobId);
        sb.append("R").append(referenceId);
        sb.append(".roi");
        return sb.toString();
    }
    public static void main(String args[]) {
        // Gives "Rule Name_DTL_J1234R88888888.roi"; spaces in the rule name are kept.
        String name = createDetailsFileName("Rule Name", "1234", "88888888");
        logger.debug(name);
    }
}
