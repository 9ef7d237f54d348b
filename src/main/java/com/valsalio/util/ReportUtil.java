package com.valsalio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Utillity methods for report generation.
 */
public class ReportUtil
{
    protected static Logger logger = Logger.getLogger(ReportUtil.class);

    /**
     * Generates the output name for the scheduled summary report.
     * 
     * @param outputFolder  Output directory for the report
     * @param originalName  The original name of the summary report (contains the client name).
     * @param clientName    The name of the client.
     * @param businessDate  The business date.
     * @param runDate       The date the summary report was generated.
     * @param jobId         The id of the job that generated the report.
     * @param dateReportStructureChanged    The date the report structure changed.
     * @return
     */
    public static String generateScheduledSummaryReportOutPutName(String outputFolder, String originalName, String clientName, Date businessDate, Date runDate, String jobId, String dateReportStructureChanged)
    {
        // outputFolder must end with "/" because the date folder is appended directly. With the
        // values in main, the result is "/Available Reports/SAMPLE CLIENT/Test
        // Results/2004-01-09/Results Summary/Results Summary_0802_J812.roi". The inputs are name
        // "Results Summary.roi", run date 08/02/2003, job "812" and business date 01/09/2004.
        Date newReportStructureDate = null;

        try
        {
            // Must be in MM/dd/yyyy form. A parse failure or a null is only logged and leaves the
            // date null, so no structure change applies.
            newReportStructureDate = new SimpleDateFormat("MM/dd/yyyy").parse(dateReportStructureChanged);
        }
        catch (Exception exc)
        {
            logger.error(StringUtil.stackTraceToString(exc));
        }

        String returnValue = null;

        String newReportName = null;

        int indexOfDot = originalName.lastIndexOf('.');

        // With no dot in the name, no run-date or job tag is added.
        if (indexOfDot == -1)
            newReportName = originalName;
        else
        {
            // The extension including the dot, e.g. ".roi", becomes "_0802_J812.roi".
            String oldSuffix = originalName.substring(indexOfDot);
            String newSuffix = DateConverter.formatTime("_MMdd", runDate) + "_J" + jobId + oldSuffix;

            newReportName = StringUtil.replaceFirst(originalName, oldSuffix, newSuffix);
        }

        returnValue = outputFolder;
        returnValue += DateConverter.formatTime("yyyy-MM-dd", businessDate) + "/";

        // Business dates on or after the structure change date get an extra "Results Summary/"
        // folder. An equal date counts as after.
        if (newReportStructureDate != null && !businessDate.before(newReportStructureDate))
            returnValue += "Results Summary/";

        returnValue += newReportName;


        // Only the first @@CLIENT_NAME@@ in the whole path is replaced, so the token may be in the
        // folder or in the name.
        return StringUtil.replaceFirst(returnValue, "@@CLIENT_NAME@@", clientName);
    }

    /**
     * Generates the outputname for the on-demand summary report.
     * 
     * @param outputFolder  Output directory for the report
     * @param originalName  The original name of the summary report (contains the client name).
     * @param clientName    The name of the client.
     * @param businessDate  The business date.
     * @param runDate       The date the summary report was run.
     * @param referenceId   The reference id of the version of the summary report that this report is based upon.
     * @return
     */
    public static String generateOnDemandSummaryReportOutPutName(String outputFolder, String originalName, String clientName, Date businessDate, Date runDate, String referenceId)
    {
        // Same layout as the scheduled name, but tagged "_R" + referenceId and never given the
        // extra folder. Example: ".../2004-01-09/Results Summary_0802_R812.roi".
        String returnValue = null;

        String newReportName = null;

        int indexOfDot = originalName.lastIndexOf('.');

        if (indexOfDot == -1)
            newReportName = originalName;
        else
        {
            String oldSuffix = originalName.substring(indexOfDot);
            String newSuffix = DateConverter.formatTime("_MMdd", runDate) + "_R" + referenceId + oldSuffix;

            newReportName = StringUtil.replaceFirst(originalName, oldSuffix, newSuffix);
        }

        returnValue = outputFolder;
        returnValue += DateConverter.formatTime("yyyy-MM-dd", businessDate) + "/";

        returnValue += newReportName;

        return StringUtil.replaceFirst(returnValue, "@@CLIENT_NAME@@", clientName);
    }

    public static void main(String[] args)
    {
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            Date runDate = sdf.parse("08/02/2003");
            Date businessDate = sdf.parse("01/09/2004");

            logger.debug(ReportUtil.generateScheduledSummaryReportOutPutName("/Available Reports/@@CLIENT_NAME@@/Test Results/", "Results Summary.roi", "SAMPLE CLIENT", businessDate, runDate, "812", "01/09/2004"));

            logger.debug(ReportUtil.generateOnDemandSummaryReportOutPutName("/Available Reports/@@CLIENT_NAME@@/Test Results/", "Results Summary.roi", "SAMPLE CLIENT", businessDate, runDate, "812"));
        }
        catch (Exception exc)
        {
            logger.error(StringUtil.stackTraceToString(exc));
        }
    }
}
