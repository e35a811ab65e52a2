// Stand-in: platform transaction.
package kd.bos.db.tx;

import kd.bos.db.DB;

public class TXHandle {
    private boolean rollback;

    TXHandle() {
        DB.update("SET AUTOCOMMIT FALSE");
    }

    public void markRollback() {
        rollback = true;
    }

    public void close() {
        DB.update(rollback ? "ROLLBACK" : "COMMIT");
        DB.update("SET AUTOCOMMIT TRUE");
    }
}
