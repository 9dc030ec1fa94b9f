/*
 * A semaphore with one initial permit, where the thread that last acquired may acquire again
 * without waiting, driving m_count below zero. release clears the owner and wakes one waiter only
 * when m_count goes from 0 to 1.
 */
package com.garterel.sap.hana.com.sap.db.util;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;

import java.sql.SQLException;

public class CountingSemaphore {
    private int m_count = 1;
    
    private Thread m_thread = null;
    
    public synchronized void release() {
        if (m_count == 0) {
            m_thread = null;
            notify();
        }
        
        m_count++;
    }
    
    public synchronized void acquire() throws SQLException {
        Thread th = Thread.currentThread();
        
        // Example: thread A acquires twice (count -1), then releases twice; only the second
        // release notifies.
        if (th != m_thread) {
            while (m_count <= 0) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    throw SQLExceptionSapDB.generateSQLException("error.packet.threadwasinterrupted", e.toString());
                }
            }
        }
        
        m_thread = th;
        
        m_count--;
    }
}
