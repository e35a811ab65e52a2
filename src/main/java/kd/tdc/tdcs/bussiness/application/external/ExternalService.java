/*
 * Forwards a change-record id to the HR change-record service and returns its result map
 * unchanged.
 */
package kd.tdc.tdcs.bussiness.application.external;

import java.util.Map;

import kd.hr.ChgRecordService;

/**
 * 描述：外部系统服务
 */
public class ExternalService {
    public Map<String, Object> getPerIdByChgRecordId(long recordId) {
        return ChgRecordService.getPerIdByChgRecordId(recordId);
    }
}
