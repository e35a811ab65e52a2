/*
 * Queries recommendations: the pending count over pools, chosen columns by id, and create
 * permission on their form.
 */
package kd.tdc.talp.business.servicehelper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.db.DB;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.tdc.talp.business.application.service.RecommendApplicationService;

/**
 * 描述：人才推荐查询
 */
public class RecommendQueryHelper {
    public static int countPendingRecommends(List<Long> poolIds) {
        // COUNT(*) always gives one row; going through Number converts whatever numeric type the
        // driver returns.
        return ((Number) DB.query("SELECT COUNT(*) number FROM t_talp_recommend WHERE status = 'pending' AND pool = ANY(?)",
                (Object) poolIds.toArray()).get(0).get("number")).intValue();
    }

    public static Map<Long, Map<String, Object>> queryRecommendInfoByIds(String selectField, List<Long> recommendIds) {
        // selectField is pasted into the SQL as is; ids without a row are absent from the map,
        // like id 5 in the test.
        return DB.query("SELECT id, " + selectField + " FROM t_talp_recommend WHERE id = ANY(?)", (Object) recommendIds.toArray())
                .stream().collect(Collectors.toMap(row -> (Long) row.get("id"), row -> row));
    }

    public static boolean hasNewRecommendPerm() {
        return PermissionServiceHelper.hasCurrentUserPerm(RecommendApplicationService.FORM_ID, "new");
    }
}
