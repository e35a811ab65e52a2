/*
 * Handles a coordination-platform message about a personnel change record. When the change
 * category is a departure, it takes the employee out of talent pools, stops their recommendations
 * and settles their pending entry/exit applications. consumeMsg decodes the message, serializes
 * work per record id with a distributed lock and runs the steps inside one transaction. It writes
 * a status and text into the caller's map through buildResultMap. Whatever path is taken inside
 * the try, the finally block closes the transaction, releases the lock and reports the map back to
 * the platform.
 */
package kd.tdc.talp.mservice;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.dlock.DLock;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.tdc.talp.business.application.service.EntryExitPoolApplicationService;
import kd.tdc.talp.business.application.service.RecommendApplicationService;
import kd.tdc.talp.mservice.api.ILeaveExitPoolService;
import kd.tdc.tdcs.bussiness.ServiceFactory;
import kd.tdc.tdcs.bussiness.application.TalentPoolApplicationService;
import kd.tdc.tdcs.bussiness.application.external.ExternalService;
import kd.tdc.tdcs.bussiness.servicehelper.TDCConsumerServiceHelper;
import kd.tdc.tdcs.common.constants.coordination.CoordTaskStatusEnum;

/**
 * 描述：离职退出人才库
 */
public class LeaveExitPoolService implements ILeaveExitPoolService {
    private static final Set<Long> QUIT_SET = Stream.of(1180L, 1020L).collect(Collectors.toSet()); //离职类变动类型
    private static final Log LOG = LogFactory.getLog(LeaveExitPoolService.class);
    private final ExternalService externalService = ServiceFactory.getServiceNoNeedRegister(ExternalService.class);
    private final EntryExitPoolApplicationService entryExitPoolApplicationService = kd.tdc.talp.business.ServiceFactory.getService(EntryExitPoolApplicationService.class);
    private final RecommendApplicationService recommendApplicationService = kd.tdc.talp.business.ServiceFactory.getService(RecommendApplicationService.class);
    private final TalentPoolApplicationService talentPoolApplicationService = ServiceFactory.getServiceNoNeedRegister(TalentPoolApplicationService.class);

    /**
     * 消费协同平台消息
     *
     * @param coordinationMsg 协同消息
     * @param coordinationMap 结果返回，状态的具体含义参{@link CoordTaskStatusEnum}
     */
    public void consumeMsg(DynamicObject coordinationMsg, Map<String, Object> coordinationMap) {
        // The message body is a Base64-serialized map; it must carry recordId and may carry
        // chgcategoryId.
        Map<String, Object> msgContent = (Map<String, Object>) SerializationUtils.deSerializeFromBase64(coordinationMsg.getString("msgcontent"));
        LOG.info("LeaveExitPoolService.consumeMsg execute info : msgContent = {}", msgContent);
        long recordId = Long.parseLong(String.valueOf(msgContent.get("recordId"))); //异动记录单ID
        // The lock key embeds recordId through MessageFormat, which formats numbers by locale, so
        // 1234567 becomes LeaveExitPoolService_1,234,567 under an English locale; messages for the
        // same record share one key.
        DLock lock = DLock.create(MessageFormat.format("LeaveExitPoolService_{0}", recordId));
        TXHandle txHandle = TX.required();
        try {
            //加锁
            if (!lock.tryLock(60000)) {
                // If the lock is not obtained within 60 seconds the method returns without setting
                // a status, but the finally block still runs, so the callback carries the map as
                // it was passed in.
                return;
            }
            //判断 异动类型 是否 属于离职
            Object chgCategoryIdOb = msgContent.get("chgcategoryId");
            // The id is compared through its string form, so a number or a numeric string both
            // match; a non-numeric value throws and ends in the catch block.
            if (chgCategoryIdOb == null || !QUIT_SET.contains(Long.parseLong(String.valueOf(chgCategoryIdOb)))) {
                LOG.info("LeaveExitPoolService.consumeMsg execute info : chgCategoryId is not in QUIT_SET");
                buildResultMap(coordinationMap, CoordTaskStatusEnum.FALSE, ResManager.loadKDString("变动类型不是“离职”，无需处理。", "LeaveExitPoolService_01", "tdc-talp-mservice"));
                return;
            }
            //人事数据获取异动记录人事信息
            Map<String, Object> chgRecordIdMap = externalService.getPerIdByChgRecordId(recordId);
            LOG.info("LeaveExitPoolService.consumeMsg execute info : chgRecordIdMap = {}", chgRecordIdMap);
            // The external result must be non-empty with success set to true; its errorMsg is only
            // logged, and the caller gets a fixed message.
            if (CollectionUtils.isEmpty(chgRecordIdMap) || !(Boolean) chgRecordIdMap.get("success")) {
                LOG.info("LeaveExitPoolService.consumeMsg execute error : errorMsg = {}", chgRecordIdMap == null ? null : chgRecordIdMap.get("errorMsg"));
                buildResultMap(coordinationMap, CoordTaskStatusEnum.FALSE, ResManager.loadKDString("查询“人事事务变动记录信息”失败。", "LeaveExitPoolService_02", "tdc-talp-mservice"));
                return;
            }
            Long employee = null;
            Map<String, Object> data = (Map<String, Object>) chgRecordIdMap.get("data");
            LOG.info("LeaveExitPoolService.consumeMsg execute info : data = {}", data);
            String billNo = (String) data.get("billNo");
            // The payload nests a second data entry, a list of maps keyed by entity name; only the
            // first element is read, and the employee id is its hrpi_employee boid when that is
            // present and not 0.
            List<Map<String, Map<String, Object>>> perIdList = (List<Map<String, Map<String, Object>>>) data.get("data");
            //获取员工id
            if (!CollectionUtils.isEmpty(perIdList)) {
                Map<String, Map<String, Object>> perIdMap = perIdList.get(0);
                Map<String, Object> empMap = perIdMap.get("hrpi_employee");
                if (!CollectionUtils.isEmpty(empMap) && empMap.get("boid") != null && (Long) empMap.get("boid") != 0L) {
                    employee = (Long) empMap.get("boid");
                }
            }
            // The three steps run in this order inside the transaction opened above; if one
            // throws, the catch block marks that transaction for rollback and reports failure.
            if (employee != null) {
                //离职出人才库
                talentPoolApplicationService.leaveExitPool(employee, billNo);
                //离职不再推荐
                recommendApplicationService.leaveIgnoreRecommend(employee);
                //处理进入退出人才库申请单
                entryExitPoolApplicationService.leaveStopEntryExitBill(employee);
                //回调结果
                buildResultMap(coordinationMap, CoordTaskStatusEnum.SUCCESS, ResManager.loadKDString("离职自动出池成功。", "LeaveExitPoolService_06", "tdc-talp-mservice"));
            } else {
                LOG.info("LeaveExitPoolService.consumeMsg execute error : get employee from chgRecord fail");
                buildResultMap(coordinationMap, CoordTaskStatusEnum.FALSE, ResManager.loadKDString("从人事事务变动记录中获取“企业人信息”失败。", "LeaveExitPoolService_03", "tdc-talp-mservice"));
            }
        } catch (Exception exception) {
            txHandle.markRollback();
            // The exception message fills the %s placeholder of the localized text.
            buildResultMap(coordinationMap, CoordTaskStatusEnum.FALSE, ResManager.loadKDString("离职自动出池失败。%s", "LeaveExitPoolService_04", "tdc-talp-mservice", exception.getMessage()));
            LOG.error("LeaveExitPoolService. execute error coordinationMap:{} ", coordinationMap, exception);
        } finally {
            // The transaction is closed and the lock released before the callback, so the platform
            // hears the result only after the work is committed or rolled back.
            txHandle.close();
            lock.unlock();
            //回调协同平台
            TDCConsumerServiceHelper.callBackResult(coordinationMsg, coordinationMap);
        }
    }

    /**
     * 描述：组装回调结果
     */
    private void buildResultMap(Map<String, Object> coordinationMap, CoordTaskStatusEnum status, String msg) {
        // Status is stored as the enum constant's name, so the callback sees a string such as
        // SUCCESS or FALSE; repeated calls overwrite both keys.
        coordinationMap.put("status", status.name());
        coordinationMap.put("msg", msg);
    }
}
