// Stand-in: platform DB, on the database of setting db.url.
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.MapListHandler;

public class DB {
    private static final ThreadLocal<Connection> CONNECTION = new ThreadLocal<>();

    public static void update(String sql, Object... params) {
        query(sql, params);
    }

    public static List<Map<String, Object>> query(String sql, Object... params) {
        try {
            if (CONNECTION.get() == null) {
                CONNECTION.set(DriverManager.getConnection(System.getProperty("db.url",
                        "jdbc:h2:mem:talp;DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE;INIT=RUNSCRIPT FROM 'classpath:talp.sql'")));
            }
            List<List<Map<String, Object>>> results = new QueryRunner().execute(CONNECTION.get(), sql, new MapListHandler(), params);
            return results.isEmpty() ? null : results.get(0);
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
