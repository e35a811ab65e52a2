/*
 * Passes service look-up to the tdcs factory, which builds a new instance on each call.
 */
package kd.tdc.talp.business;

/**
 * 描述：服务工厂
 */
public class ServiceFactory {
    public static <T> T getService(Class<T> serviceClass) {
        return kd.tdc.tdcs.bussiness.ServiceFactory.getServiceNoNeedRegister(serviceClass);
    }
}
