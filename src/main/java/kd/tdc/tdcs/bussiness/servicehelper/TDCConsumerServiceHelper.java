/*
 * Sends a consumer's result for a coordination message back through the coordination service's
 * call-back.
 */
package kd.tdc.tdcs.bussiness.servicehelper;

import java.util.Map;

import kd.bos.coordination.CoordinationService;
import kd.bos.dataentity.entity.DynamicObject;

/**
 * 描述：协同消息消费
 */
public class TDCConsumerServiceHelper {
    public static void callBackResult(DynamicObject msg, Map<String, Object> result) {
        CoordinationService.callBack(msg, result);
    }
}
