/*
 * Declares the consumer that takes a coordination message and a context map.
 */
package kd.tdc.talp.mservice.api;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 描述：离职退出人才库服务
 */
public interface ILeaveExitPoolService {
    void consumeMsg(DynamicObject coordinationMsg, Map<String, Object> coordinationMap);
}
