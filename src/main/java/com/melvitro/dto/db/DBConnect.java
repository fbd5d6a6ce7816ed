package com.melvitro.dto.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * One JDBC connection, in auto-commit mode, that the handles write through.
 */
public class DBConnect implements AutoCloseable {
	private final Connection connection;

	public DBConnect(String url, String user, String password) throws SQLException {
		// JDBC connections start in auto-commit mode, so each executeUpdate commits on its own and
		// no writes are grouped.
		connection = DriverManager.getConnection(url, user, password);
	}

	public Connection getConnection() {
		return connection;
	}

	/**
	 * Runs the statement and closes it.
	 * @return the number of rows written
	 */
	public int executeInsertUpdate(PreparedStatement sql) throws SQLException {
		// The statement is closed even when executeUpdate throws, so it cannot be run again.
		try {
			return sql.executeUpdate();
		} finally {
			sql.close();
		}
	}

	public void close() throws SQLException {
		connection.close();
	}
}
