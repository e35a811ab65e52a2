/*
 * Tests the leave consumer, forms, counts and permissions against a database that is rebuilt
 * before each test. consume sends a message and appends the joined state of employee 7's pool
 * member, recommendation and bill. Each assertion therefore checks the call-back status and the
 * data side by side.
 */
package kd.tdc.talp.mservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;

import kd.bos.coordination.CoordinationService;
import kd.bos.db.DB;
import kd.bos.form.FormShowParameter;
import kd.hr.ChgRecordService;

/**
 * 描述：作业测试
 */
public class TalentPoolJobsTest {
    private final TALPService service = new TALPService();

    @Before
    public void setUp() {
        DB.update("DROP ALL OBJECTS; RUNSCRIPT FROM 'classpath:talp.sql'; INSERT INTO t_tdcs_poolmember (pool, employee) VALUES (1, 7);"
                + "INSERT INTO t_talp_recommend (pool, employee, status) VALUES (1, 7, 'pending');"
                + "INSERT INTO t_talp_entryexitbill (pool, employee, billtype, billstatus) VALUES (1, 7, 'entry', 'process'), (2, 8, 'exit', 'process'), (2, 8, 'entry', 'stopped')");
        // The HR record map is static and keeps entries across tests; only record 1 is added, so
        // record 2 is unknown to the look-up.
        ChgRecordService.addRecord(1L, "CHG-1", 7L);
    }

    private String consume(long recordId, long category) {
        HashMap<String, Object> content = new HashMap<>();
        content.put("recordId", recordId);
        content.put("chgcategoryId", category);
        // m and r hold a single row after setUp and b is filtered to employee 7, so the join gives
        // one row. CONCAT_WS drops NULLs, so a missing exit bill number leaves three parts, e.g.
        // TRUE,pending,process.
        return CoordinationService.send(new LeaveExitPoolService()::consumeMsg, content) + "" + DB.query("SELECT CONCAT_WS(',', m.inpool, m.exitbillno, r.status, b.billstatus) s"
                + " FROM t_tdcs_poolmember m, t_talp_recommend r, t_talp_entryexitbill b WHERE b.employee = 7").get(0).get("s");
    }

    @Test
    public void departureLeavesPools() {
        // Category 1180 is expected to succeed, leaving the member out with bill CHG-1, the
        // recommendation ignored and the bill stopped.
        assertTrue(consume(1, 1180).endsWith("status=SUCCESS}FALSE,CHG-1,ignored,stopped"));
    }

    @Test
    public void failuresChangeNothing() {
        assertTrue(consume(1, 1030).endsWith("status=FALSE}TRUE,pending,process"));
        assertTrue(consume(2, 1020).endsWith("status=FALSE}TRUE,pending,process"));
        // The check forbids 'ignored', so the recommendation step fails; the test expects the
        // error text and every earlier change undone.
        DB.update("ALTER TABLE t_talp_recommend ADD CONSTRAINT kept CHECK (status <> 'ignored')");
        String result = consume(1, 1020);
        assertTrue(result.contains("kept") && result.endsWith("status=FALSE}TRUE,pending,process"));
    }

    @Test
    public void formsOpen() {
        FormShowParameter form = service.getTalentRecommendForm(Collections.singletonMap("pool", 1L));
        assertEquals("talp_exitpoolbill talp_entrypoolbill talp_recommend{pool=1}", service.buildEntryExitPoolFsp("exitpool").getFormId()
                + " " + service.buildEntryExitPoolFsp("entrypool").getFormId() + " " + form.getFormId() + form.getCustomParams());
    }

    @Test
    public void billsInProcessCounted() {
        // Pool 2 has one exit bill in process and one stopped entry; a null list matches no pool.
        assertEquals("{entry=0, exit=1}{entry=0, exit=0}", service.countEntryExitPoolNumber(Arrays.asList(2L)) + "" + service.countEntryExitPoolNumber(null));
    }

    @Test
    public void recommendsSavedCountedReadDropped() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("employee", 9L);
        assertEquals("{success=false, message=缺少必填项：pool}", service.saveTalentRecommend(param).toString());
        param.put("pool", 2L);
        assertEquals("{success=true}", service.saveTalentRecommend(param).toString());
        // The row saved above is expected as id 2, after setUp's id 1; id 5 has no row.
        assertEquals("{2={id=2, pool=2}}", service.queryRecommendInfoByIds("pool", Arrays.asList(2L, 5L)).toString());
        service.poolPermChange(Arrays.asList(1L));
        // poolPermChange invalidated pool 1's pending recommendation, leaving only the new one in
        // pool 2.
        assertEquals(1, service.countPendingRecommends(Arrays.asList(1L, 2L)));
    }

    @Test
    public void permissionsFollowSetting() {
        // perm.granted lists granted form:item pairs separated by commas.
        System.setProperty("perm.granted", "talp_recommend:new");
        assertEquals("true false", service.hasNewRecommendPerm() + " " + service.hasNewEntryPoolPerm());
        System.setProperty("perm.granted", "talp_entrypoolbill:new");
        assertEquals("false true", service.hasNewRecommendPerm() + " " + service.hasNewEntryPoolPerm());
    }
}
