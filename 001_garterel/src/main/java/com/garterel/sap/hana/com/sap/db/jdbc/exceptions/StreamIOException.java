package com.garterel.sap.hana.com.sap.db.jdbc.exceptions;

import java.io.IOException;
import java.sql.SQLException;

/**
 * This class extends IOException in order to contain an SQLException. In case,
 * a {@link java.io.Reader} or an {@link java.io.InputStream} throws an
 * exception while processing SQL data, they can wrap that exception in a
 * {@link StreamIOException}, so that the embedded {@link SQLException} can
 * be unwrapped and thrown to the driver's user.
 */
public class StreamIOException extends IOException {
    /**
     * Wrapped {@link SQLException} object.
     */
    SQLException sqlException;

    /**
     * Creates a {@link StreamIOException} out of an
     * {@link SQLException}.
     * 
     * @param sqlExc
     */
    public StreamIOException(SQLException sqlExc) {
        // No message is passed to super; getMessage takes the text from the wrapped exception
        // instead.
        super();
        this.sqlException = sqlExc;
    }

    /**
     * Gets the {@link SQLException} out of this
     * exception.
     * 
     * @return the wrapped {@link SQLException}
     */
    public SQLException getSqlException() {
        return sqlException;
    }
    
    @Override
    public String getMessage() {
        // Requires a non-null wrapped exception, otherwise this throws NullPointerException. The
        // text is read anew on each call.
        return sqlException.getMessage();
    }

};
