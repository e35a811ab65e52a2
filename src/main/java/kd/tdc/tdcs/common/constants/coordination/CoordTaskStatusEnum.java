/*
 * The two outcomes a coordination task reports, SUCCESS or FALSE.
 */
package kd.tdc.tdcs.common.constants.coordination;

/**
 * 描述：协同任务状态
 */
public enum CoordTaskStatusEnum {
    SUCCESS, FALSE
}
