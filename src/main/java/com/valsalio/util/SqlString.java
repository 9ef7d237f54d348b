package com.valsalio.util;

import java.util.Iterator;
import java.util.List;

/*
 * Utility class that builds SQL text.
 */
public class SqlString
{
  /**
   * Oracle-form query for the next value of the sequence, in a column labelled nextval.
   */
  public static String createSequenceSql(String sequenceName)
  {
    return "select " + sequenceName + ".nextval as nextval from dual";
  }

  /**
   * Returns "select C1,C2 from TABLE" for the given column names.
   */
  public static String createSelectSql(List columnNames, String tableName)
  {
    StringBuffer sql = new StringBuffer("select ");
    for (Iterator it = columnNames.iterator(); it.hasNext();)
    {
      sql.append(it.next());
      if (it.hasNext())
      {
        sql.append(",");
      }
    }
    return sql.append(" from ").append(tableName).toString();
  }
}
