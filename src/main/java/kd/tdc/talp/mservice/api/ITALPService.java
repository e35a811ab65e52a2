/*
 * Declares building the entry or exit bill parameter from an operation key.
 */
package kd.tdc.talp.mservice.api;

import kd.bos.bill.BillShowParameter;

/**
 * 描述：人才池对外接口
 */
public interface ITALPService {
    BillShowParameter buildEntryExitPoolFsp(String operateKey);
}
