package com.valsalio.util.sql.preparedstatement;

import java.sql.SQLException;

/**
   <CODE>ParameterIndexOutOfBoundsException</CODE> is an Exception thrown as a result of an
         invalid index being used to access an element of a set of
         parameters.
 */

public class ParameterIndexOutOfBoundsException extends SQLException {

    public ParameterIndexOutOfBoundsException() {
        super ();
    }

    /**
     * Extending SQLException lets existing SQLException handlers catch this as well.
     */
    public ParameterIndexOutOfBoundsException (String reason) {
        super (reason);
    }

}
