/*
 * Builds a new service on each call through its no-argument constructor, and wraps reflection
 * failures in IllegalStateException.
 */
package kd.tdc.tdcs.bussiness;

/**
 * 描述：服务工厂
 */
public class ServiceFactory {
    public static <T> T getServiceNoNeedRegister(Class<T> serviceClass) {
        try {
            return serviceClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
