/*
 * Acts as host for one run of the talent-pool services. It saves a recommendation and seeds a
 * change record, a pool member and an in-process exit bill. It then sends a departure message to
 * the leave consumer through the coordination service, and prints the pool members, counts,
 * looked-up recommendation, form ids and permission flags.
 */
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kd.bos.coordination.CoordinationService;
import kd.bos.db.DB;
import kd.hr.ChgRecordService;
import kd.tdc.talp.mservice.LeaveExitPoolService;
import kd.tdc.talp.mservice.TALPService;

/**
 * 描述：示例，扮演宿主
 */
public class TalpExample {
    public static void main(String[] args) {
        TALPService service = new TALPService();
        List<Long> pools = Arrays.asList(1L, 2L);
        HashMap<String, Object> param = new HashMap<>();
        param.put("employee", 7L);
        param.put("pool", 2L);
        service.saveTalentRecommend(param);
        ChgRecordService.addRecord(1L, "CHG-1", 7L);
        DB.update("INSERT INTO t_tdcs_poolmember (pool, employee) VALUES (1, 7);"
                + "INSERT INTO t_talp_entryexitbill (pool, employee, billtype, billstatus) VALUES (1, 7, 'exit', 'process')");
        // The map saved above as a recommendation now also carries the message keys, so the
        // recommendation form below receives all four entries as custom params.
        param.put("recordId", 1L);
        param.put("chgcategoryId", 1180L);
        CoordinationService.send(new LeaveExitPoolService()::consumeMsg, param);
        System.out.println(DB.query("SELECT * FROM t_tdcs_poolmember") + " " + service.countEntryExitPoolNumber(pools)
                + " " + service.queryRecommendInfoByIds("status", Arrays.asList(1L)) + " " + service.countPendingRecommends(pools));
        service.poolPermChange(pools);
        System.out.println(service.buildEntryExitPoolFsp("exitpool").getFormId() + " " + service.getTalentRecommendForm(param).getCustomParams()
                + " " + service.hasNewRecommendPerm() + " " + service.hasNewEntryPoolPerm());
    }
}
