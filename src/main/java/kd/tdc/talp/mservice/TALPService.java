/*
 * Exposes talent-pool entry/exit and recommendation features to other modules by forwarding each
 * call unchanged and returning its result. Calls go either to one of two application services,
 * fetched once per instance, or to static query helpers. It keeps no state of its own beyond those
 * two service references.
 */
package kd.tdc.talp.mservice;

import java.util.List;
import java.util.Map;

import kd.bos.bill.BillShowParameter;
import kd.bos.form.FormShowParameter;
import kd.tdc.talp.business.ServiceFactory;
import kd.tdc.talp.business.application.service.EntryExitPoolApplicationService;
import kd.tdc.talp.business.application.service.RecommendApplicationService;
import kd.tdc.talp.business.servicehelper.EntryExitPoolQueryHelper;
import kd.tdc.talp.business.servicehelper.RecommendQueryHelper;
import kd.tdc.talp.mservice.api.ITALPService;

/**
 * @description:人才池对外接口实现类
 */
public class TALPService implements ITALPService {
    private final EntryExitPoolApplicationService entryExitPoolService = ServiceFactory.getService(EntryExitPoolApplicationService.class);
    private final RecommendApplicationService recommendService = ServiceFactory.getService(RecommendApplicationService.class);

    /**
     * 进入、退出人才库
     */
    @Override
    public BillShowParameter buildEntryExitPoolFsp(String operateKey) {
        // The operation key is passed through as is; the returned bill parameter is built entirely
        // by the entry/exit application service.
        return entryExitPoolService.buildFormShowParameter(operateKey);
    }

    /**
     * 统计进、退出中数量
     *
     * @param poolIds 人才库id集合
     */
    public Map<String, Object> countEntryExitPoolNumber(List<Long> poolIds) {
        return EntryExitPoolQueryHelper.countEntryExitPoolNumber(poolIds);
    }

    /**
     * 查询指定人才库下待处理推荐单数
     *
     * @param poolIds 人才库id集合
     * @return int
     */
    public int countPendingRecommends(List<Long> poolIds) {
        return RecommendQueryHelper.countPendingRecommends(poolIds);
    }

    /**
     * The parameter map goes to the recommendation service unchanged and its result map is
     * returned to the caller.
     */
    public Map<String, Object> saveTalentRecommend(Map<String, Object> paramMap) {
        return recommendService.saveTalentRecommend(paramMap);
    }

    public Map<Long, Map<String, Object>> queryRecommendInfoByIds(String selectField, List<Long> recommendIds) {
        return RecommendQueryHelper.queryRecommendInfoByIds(selectField, recommendIds);
    }

    public FormShowParameter getTalentRecommendForm(Map<String, Object> param){
        return recommendService.getTalentRecommendForm(param);
    }

    /**
     * Both permission checks take no arguments and return the static helper's answer directly.
     */
    public boolean hasNewRecommendPerm() {
        return RecommendQueryHelper.hasNewRecommendPerm();
    }

    public boolean hasNewEntryPoolPerm() {
        return EntryExitPoolQueryHelper.hasNewEntryPoolPerm();
    }

    /**
     * Returns nothing; the pool ids go to the recommendation service as given.
     */
    public void poolPermChange(List<Long> poolIds) {
        recommendService.poolPermChange(poolIds);
    }
}
