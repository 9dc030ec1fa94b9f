/*
 * Declares one factory method that builds a ConnectionSapDB from a communication channel,
 * connection properties and trace control, and may throw SQLException.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.trace.TraceControl;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;

import java.sql.SQLException;
import java.util.Properties;

public interface IConnectionSapDBFactory {
    ConnectionSapDB getInstance(JdbcCommunication communication_p, Properties info_p, TraceControl traceControl) throws SQLException;
}
