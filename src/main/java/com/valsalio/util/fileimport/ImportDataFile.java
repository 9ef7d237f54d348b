/*
 * Imports a comma-separated text file into one or more database tables. For each line, it updates
 * the matching row in each table, or inserts a new row when the update changed nothing. importData
 * drives the flow: readFromFile loads the non-blank lines, and the first line becomes the header.
 * isHeaderFormatOK and isPKAvailable check that header against table metadata, getDBTableDefn
 * builds one ImportFileMetaData per table, and performDataImport writes each later line. Outcomes
 * and errors keyed by line index go into the FileImportResult passed through these calls. The
 * names in fieldMapNotInFile come from its keys and the row values from its values, both appended
 * in the map's iteration order, so names and values line up by position.
 */
package com.valsalio.util.fileimport;

import com.valsalio.util.DbUtil;
import com.valsalio.util.StringUtil;
import com.valsalio.util.csv.SqlJavaMapper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

public class ImportDataFile {

	/**
	 * Target tables, in the order they are checked and written; each data line is written to every
	 * table in this order.
	 */
	List tableNames;
	String filePath;
	/**
	 * Field name-to-value pairs appended to the header and to every data line, as if they had been
	 * in the file.
	 */
	Map fieldMapNotInFile;
	DataSource ds;
	static Logger logger = Logger.getLogger(ImportDataFile.class);

	public ImportDataFile(DataSource ds, List tableNames,String filePath,Map fieldMapNotInFile){
		this.tableNames = tableNames;
		this.filePath = filePath;
		this.fieldMapNotInFile = fieldMapNotInFile;
		this.ds=ds;
	}// constructor

	public FileImportResult importData(){
		FileImportResult result=new FileImportResult();
		boolean isFormatOK=false;
		
		List fileData =readFromFile(result);

		// A file with only a header, or with nothing, leaves success true and writes nothing,
		// because readFromFile sets success before reading.
		if(result.isImportSuccess() && fileData.size() > 1){
			// the first line of the file holds the field names
			List headerFields=getHeaderFields( fileData.get(0).toString() );

			// check header format is valid. should contain the field names exactly
			boolean headerOK= isHeaderFormatOK(headerFields);

			if( !headerOK){
				result.setImportSuccess(false);
				// Index 0 marks file-level errors; data-line errors use the line's index in
				// fileData, starting at 1.
				result.setError(new Integer(0),"import.invalidFileFormat");
			}
			else{
				// check  primary key   availabe
				List allTablesPKList= getPKlist();
				boolean isPKAvailable = isPKAvailable(headerFields,allTablesPKList);

				if(!isPKAvailable){
					result.setImportSuccess(false);
					// Input file does not have the mandatory fields. Upload failed...
					result.setError(new Integer(0),"import.MandatoryFields");
				}
				else{
					// An empty list, as when the first metadata lookup throws, skips the import
					// and leaves success as it was.
					List DBTableDefn=getDBTableDefn(headerFields);

					if( !DBTableDefn.isEmpty() ){
						performDataImport(DBTableDefn,fileData,headerFields,result);
					}//if: DBTableDefn

				}//if-else : isPKAvailable
			}//if-else: headerOK
		}//if : fileData

		return result;
	}// importData

	/**
	 * Returns the non-blank lines in file order, so fileData indexes skip blank lines and can
	 * differ from physical line numbers. Success is set true first and turned false on any read or
	 * close error.
	 */
	public List readFromFile(FileImportResult result){
		InputStream importInputStream = null;
		BufferedReader bufferedReader = null;
		String fileLine = null;
		List fileData = new ArrayList();
		result.setImportSuccess(true);

		try{
			importInputStream = new BufferedInputStream(new FileInputStream(filePath));
			bufferedReader = new BufferedReader(new InputStreamReader(importInputStream));

			while ((fileLine = bufferedReader.readLine()) != null) {
				if( !StringUtil.isEmpty(fileLine) ){
					// Add inputFile comma separated String to inputFileData
					fileData.add(fileLine);
				}
			}//while
		}// try
		catch(Exception e){
			logger.error(StringUtil.stackTraceToString(e));
			result.setImportSuccess(false);
		}//catch
		finally{
			try{
				bufferedReader.close();
				importInputStream.close();
			}
			catch(Exception e){
				logger.error(StringUtil.stackTraceToString(e));
				result.setImportSuccess(false);
			}//catch
		}//finally
		return fileData;
	}//readFromFile

	/**
	 * Returns the file's header names followed by the keys of fieldMapNotInFile, so the extra
	 * names always come last.
	 */
	public List getHeaderFields(String dataStr){
		//Get field List from input data string. Add all the fieldnames which are not in the file.
		List strData=parseString(dataStr);
		Iterator it=fieldMapNotInFile.keySet().iterator();

		while(it.hasNext()){
			String field=(String)it.next();
			strData.add( field );
		}//while

		return strData;
	}

	public List parseString(String dataStr){
		List strData=new ArrayList();
		String value=null;
		if(!StringUtil.isEmpty(dataStr)){
			// Padding commas keeps StringTokenizer from merging adjacent delimiters: "a,,b"
			// becomes "a , , b", whose tokens trim to "a", "", "b". There is no quote handling, so
			// a value cannot contain a comma.
			dataStr=StringUtil.replaceAll(dataStr,","," , ");
			StringTokenizer st=new StringTokenizer(dataStr,",");
			while(st.hasMoreTokens()){
				value=st.nextToken().trim();
				strData.add(value);
			}//while
			return strData;
		}//if
		else
			return strData;
	}// parseString

	/**
	 * Returns true only when every header name is found in at least one table and no name repeats.
	 * An empty header, or an SQLException at any point, gives false. The duplicate check uses
	 * exact, case-sensitive string equality.
	 */
	public boolean isHeaderFormatOK(List hdrFields){
		boolean isOk=false;
		String fieldname=null;
		String tablename=null;
		Connection con = null;

		if( !hdrFields.isEmpty() ){
			try{
				con = ds.getConnection();
				for(int i=0;i<hdrFields.size();i++){
					fieldname=hdrFields.get(i).toString();
					isOk=false;
					for(int j=0;j<tableNames.size();j++){
						tablename=tableNames.get(j).toString();
						isOk=DynamicSqlGenerator.isFieldPresentInTable(con,tablename,fieldname);
						if( isOk )
							break;
					}//for - check existence
					if( !isOk )
						break;
				}//for - checkFieldAvailibility
			}//try
			catch (SQLException e){
				logger.error(StringUtil.stackTraceToString(e));
			}
			finally{
				DbUtil.close(con);
			}//finally
			//Check the duplicate field names.
			Set uniqFields=new HashSet(hdrFields);
			if(isOk && uniqFields.size() != hdrFields.size() )
				isOk=false;
		}//if
		return isOk;
	}// isHeaderFormatOK()

	/**
	 * Returns true only when every primary-key column appears in the header, compared ignoring
	 * case and surrounding spaces; for example, pk [ID] with header [id, name] gives true. An
	 * empty pkList gives false, which importData reports as missing mandatory fields.
	 */
	public boolean isPKAvailable(List headerFields,List pkList){
		boolean isAvailable=false;

		if( !pkList.isEmpty() ){
			for(int i=0;i<pkList.size();i++){
				isAvailable=false;
				for(int j=0;j<headerFields.size();j++){
					if( pkList.get(i).toString().equalsIgnoreCase( headerFields.get(j).toString().trim() ) ){
						isAvailable=true;
						break;
					}//if
				}//for
				if( !isAvailable )
					break;
			}//for
			return isAvailable;
		}//if
		return isAvailable;
	}//isPKAvailable

	/**
	 * Collects the primary-key columns of all tables in table order. On SQLException it returns
	 * what it gathered so far, possibly nothing, which makes isPKAvailable fail.
	 */
	public List getPKlist(){
		List pkList=new ArrayList();
		String tableName=null;
		List tempList=null;
		Connection con = null;

		try {
			con = ds.getConnection();
			for(int i=0;i<tableNames.size();i++){
				tableName=tableNames.get(i).toString();
				tempList=DynamicSqlGenerator.getPrimaryKey(con,tableName);
				pkList.addAll(tempList);
			}//for
		}// try
		catch(SQLException e){
			logger.error(StringUtil.stackTraceToString(e));
		}// catch
		finally{
			DbUtil.close(con);
		}//finally
		return pkList;
	}//getPKlist

	/**
	 * For each table, records the non-PK columns named in the header, the PK columns, their SQL
	 * types, and the insert and update text. Columns are ordered non-PK then PK, which is the
	 * order performDataImport binds parameters in. On SQLException it returns the tables completed
	 * so far.
	 */
	public List getDBTableDefn(List hdrFields){
		List dbTableDetails=new ArrayList();
		String tableName=null;
		List tmpList=null;
		List allFields=null;
		Connection con = null;
		Map dataTypeMap=null;

		try {
			con = ds.getConnection();
			for(int i=0;i<tableNames.size();i++){
				ImportFileMetaData dbTable=new ImportFileMetaData();
				tableName=tableNames.get(i).toString();

				// set table name
				dbTable.setTableName(tableName);

				// nonPKFields will be the intersection of getDBFieldNames(and) inputDataList
				tmpList=DynamicSqlGenerator.getNonPKfieldsFromList(con,tableName,hdrFields);
				// set nonPKList to dbTable
				dbTable.setNonPKFieldList(tmpList);

				// A copy, so that adding the PK columns does not change the list stored as
				// nonPKFieldList.
				allFields=new ArrayList(tmpList);

				tmpList=DynamicSqlGenerator.getPrimaryKey(con,tableName);
				// set pkList to dbTable
				dbTable.setPkFieldList(tmpList);

				allFields.addAll(tmpList);

				// get the DBFieldName-datatype map
				dataTypeMap=DynamicSqlGenerator.getDBFieldDataTypeMap(con,allFields,tableName);
				// set datatypeMap
				dbTable.setFieldDataType(dataTypeMap);

				// generate insert sql & update sql
				dbTable.setInsertSql(generateInsertSql(dbTable));
				dbTable.setUpdateSql(generateUpdateSql(dbTable));

				dbTableDetails.add(dbTable);
			}//for
		}//try
		catch(SQLException e){
			logger.error(StringUtil.stackTraceToString(e));
		}//catch
		finally{
			DbUtil.close(con);
		}//finally
		return dbTableDetails;
	}

	public String generateInsertSql(ImportFileMetaData dbTableInfo){
		String tableName=null;
		List pkList=null;
		List nonPKlist=null;
		String insertSql=null;

		tableName=dbTableInfo.getTableName();
		pkList=dbTableInfo.getPkFieldList();
		nonPKlist=dbTableInfo.getNonPKFieldList();

		List allFields=new ArrayList(nonPKlist);
		allFields.addAll(pkList);

		insertSql=DynamicSqlGenerator.generateInsertSql(tableName,allFields);
		return insertSql;
	}

	public String generateUpdateSql(ImportFileMetaData dbTableInfo){
		String tableName=null;
		List pkList=null;
		List nonPKlist=null;
		String updateSql=null;

		tableName=dbTableInfo.getTableName();
		pkList=dbTableInfo.getPkFieldList();
		nonPKlist=dbTableInfo.getNonPKFieldList();

		updateSql=DynamicSqlGenerator.generateUpdateSql(tableName,nonPKlist,pkList);
		return updateSql;
	}

	/**
	 * For each data line, appends the fieldMapNotInFile values, parses the line, checks its
	 * element count, then runs update-or-insert for each table. Each table's write is committed on
	 * its own, so a later table's failure does not undo earlier tables' writes for that line. A
	 * failure on one line is recorded under its index and the loop continues.
	 */
	public void performDataImport(List allTableInfo,List fileData,List hdrFields, FileImportResult result){
		PreparedStatement insertPS = null;
		PreparedStatement updatePS = null;
		String inputLine=null;
		int count=0;
		List inputData=null;
		Connection con = null;
		ImportFileMetaData tableInfo=null;
		String tableName=null;
		String insertSql=null;
		String updateSql=null;
		Map fieldValueMap=null;

		try {
			con = ds.getConnection();

			// should start from row:1 since index 0 has header details
			for(int i=1;i<fileData.size();i++){
				try {

					inputLine=(String)fileData.get(i);
					
					Iterator it= fieldMapNotInFile.values().iterator(); //get the values of the fieldsNotInFile
					while(it.hasNext()){
						String value=(String)it.next();
						// Example: "7,Bob" with {src=web} becomes "7,Bob,web", aligned with the
						// header [id, name, src].
						inputLine += "," +value;
					}//while

					inputData=parseString(inputLine);

					// The count includes the appended values; a mismatch only records an error for
					// this line.
					if( inputData.size() != hdrFields.size() ){
						result.setError(new Integer(i),"Number of data elements are not matching with the header count.");
					}//if: element
					else{
						con.setAutoCommit(false);

						for(int j=0;j<allTableInfo.size();j++){
							tableInfo=(ImportFileMetaData)allTableInfo.get(j);

							tableName=tableInfo.getTableName();
							updateSql=tableInfo.getUpdateSql();
							List allFields=new ArrayList(tableInfo.getNonPKFieldList());
							allFields.addAll(tableInfo.getPkFieldList());

							// The statement of the table before is closed before the next is made.
							DbUtil.close(updatePS);
							updatePS = null;
							// A new statement is prepared for each table on each line, and the
							// previous one is closed first.
							updatePS = con.prepareStatement(updateSql);

							fieldValueMap=getFieldValueMap(inputData,allFields,hdrFields);

							populatePSWithValues(updatePS,allFields,fieldValueMap,tableInfo.getFieldDataType());

							count = updatePS.executeUpdate();

							// no existing row was updated, so insert it
							if(count == 0){
								DbUtil.close(insertPS);
								insertPS = null;
								insertSql=tableInfo.getInsertSql();
								insertPS = con.prepareStatement(insertSql);

								populatePSWithValues(insertPS,allFields,fieldValueMap,tableInfo.getFieldDataType());

								count = insertPS.executeUpdate();
							}//if: count
							con.commit();
						}//for: allTableInfo
					}//else: element
				}//try
				catch(Exception e){
					logger.error(StringUtil.stackTraceToString(e));
					con.setAutoCommit(true);
					// Per-line errors do not change importSuccess; only the outer catch does.
					result.setError( new Integer(i), FileImportErrorHandler.handleError(e) );
					DbUtil.rollback(con);
				}//catch
				finally{
					con.setAutoCommit(true);
					DbUtil.close(insertPS);
					DbUtil.close(updatePS);
				}//finally
			}//for: inputFileData
		}// try
		catch(SQLException e){
			// Reached when getConnection fails, or when setAutoCommit throws inside the per-line
			// handlers; the remaining lines are then skipped.
			logger.error(StringUtil.stackTraceToString(e));
			result.setImportSuccess(false);
			result.setError( new Integer(0), "import.importError" );
		}//catch
		finally{
			DbUtil.close(con);
		}//finally
	}//performDataImport

	/**
	 * Binds each field at its 1-based position in list order, passing the raw string and the SQL
	 * type looked up by the same name.
	 */
	public void populatePSWithValues(PreparedStatement ps,List fields,Map fieldValueMap, Map dataTypes) throws Exception{
		String fieldName=null;
		String dataItem=null;
		
		for(int i=0;i<fields.size();i++){
			fieldName=(String)fields.get(i);
			dataItem=(String)fieldValueMap.get(fieldName);
			Integer type =(Integer) dataTypes.get(fieldName);
        	setPreparedStatementValue(ps,i+1,dataItem,type);
		}// for : fields
	}// populatePSWithValues()

	private void setPreparedStatementValue(PreparedStatement ps, int index, String fldValue, Integer sqlType) throws Exception {
		// Float values are bound through setDouble and Long values through setLong. Any other non-null type raises
		// IllegalArgumentException, which performDataImport records as that row's error.
		Object value = new SqlJavaMapper().convertToObject(fldValue, sqlType);
		// The converted value's runtime class picks the setter; a null value binds SQL NULL with
		// the column's type.
		if (value == null) {
			ps.setNull( index, sqlType.intValue());
		} else if (value instanceof String) {
			ps.setString( index, (String)value );
		} else if (value instanceof Integer) {
			ps.setInt( index, ((Integer)value).intValue() );
		} else if (value instanceof Double) {
			ps.setDouble( index, ((Double)value).doubleValue() );
		} else if (value instanceof Float) {
			ps.setDouble( index, ((Float)value).floatValue() );
		} else if (value instanceof Long) {
			ps.setLong( index, ((Long)value).longValue() );
		} else if (value instanceof Boolean) {
			ps.setBoolean( index, ((Boolean)value).booleanValue() );
		} else if (value instanceof BigDecimal) {
			ps.setBigDecimal( index, (BigDecimal)value );
		} else if (value instanceof Date) {
			ps.setDate( index, (Date)value );
		} else {
			throw new IllegalArgumentException("Type - "+sqlType.intValue());
		}
	}// setPreparedStatementValue()


	/**
	 * Maps each table column to the trimmed value at the position of the first header name equal
	 * to it, ignoring case; columns absent from the header get no entry. Example: columns [NAME,
	 * ID], header [id, name], data ["7", "Bob"] gives {ID=7, NAME=Bob}. The keys are the
	 * column-list strings, so lookups from populatePSWithValues match.
	 */
	public Map getFieldValueMap(List inputData,List allTableFields,List allHeaderFields){
		Map fieldValue = new TreeMap();
		String fieldName=null;
		String value=null;

		for(int i=0;i<allTableFields.size();i++){
			fieldName=(String)allTableFields.get(i);
			for(int j=0;j<allHeaderFields.size();j++){
				if(fieldName.equalsIgnoreCase( allHeaderFields.get(j).toString().trim() ) ){
					value=  inputData.get(j).toString().trim();

					fieldValue.put(fieldName, value );
					break;
				}//if

			}// for
		}// for
		return fieldValue;
	}//getFieldValueMap

}//class: ImportDataFile
