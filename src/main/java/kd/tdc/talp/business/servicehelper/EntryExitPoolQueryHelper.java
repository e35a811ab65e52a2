/*
 * Counts in-process entry and exit bills for pools, and checks the current user's create
 * permission on the entry form.
 */
package kd.tdc.talp.business.servicehelper;

import java.util.List;
import java.util.Map;

import kd.bos.db.DB;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.tdc.talp.business.application.service.EntryExitPoolApplicationService;

/**
 * 描述：进入、退出人才库申请单查询
 */
public class EntryExitPoolQueryHelper {
    public static Map<String, Object> countEntryExitPoolNumber(List<Long> poolIds) {
        // Each CASE yields NULL for the other bill type, and COUNT skips NULL. The aggregate
        // always returns one row, and a null list becomes an empty array, giving {entry=0,
        // exit=0}.
        return DB.query("SELECT COUNT(CASE billtype WHEN 'entry' THEN 1 END) entry, COUNT(CASE billtype WHEN 'exit' THEN 1 END) exit"
                        + " FROM t_talp_entryexitbill WHERE billstatus = 'process' AND pool = ANY(?)",
                (Object) (poolIds == null ? new Object[0] : poolIds.toArray())).get(0);
    }

    public static boolean hasNewEntryPoolPerm() {
        return PermissionServiceHelper.hasCurrentUserPerm(EntryExitPoolApplicationService.ENTRY_FORM_ID, "new");
    }
}
