/*
 * Stand-in for Oracle's cursor out parameters on PostgreSQL, which has no Oracle server here.
 * It hands a DataSource's connections and call statements on unchanged, except that an out
 * parameter registered with Oracle's cursor type code (-10) is registered as Types.REF_CURSOR,
 * the code the PostgreSQL driver reads a refcursor under.
 */
package oraclecursor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

import javax.sql.DataSource;

public class OracleCursorDataSource implements InvocationHandler {

    private static final Integer ORACLE_CURSOR = new Integer(-10);

    private final Object target;

    private OracleCursorDataSource(Object target) {
        this.target = target;
    }

    /** The given data source, with the cursor type code mapped on every call statement. */
    public static DataSource wrap(DataSource dataSource) {
        return (DataSource) proxy(dataSource, DataSource.class);
    }

    private static Object proxy(Object target, Class type) {
        return Proxy.newProxyInstance(OracleCursorDataSource.class.getClassLoader(), new Class[] { type },
                new OracleCursorDataSource(target));
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getName().equals("registerOutParameter") && ORACLE_CURSOR.equals(args[1])) {
            args[1] = new Integer(Types.REF_CURSOR);
        }
        Object result;
        try {
            result = method.invoke(target, args);
        } catch (InvocationTargetException exc) {
            throw exc.getCause();
        }
        if (method.getName().equals("getConnection")) {
            return proxy(result, Connection.class);
        }
        if (method.getName().equals("prepareCall")) {
            return proxy(result, CallableStatement.class);
        }
        return result;
    }
}
