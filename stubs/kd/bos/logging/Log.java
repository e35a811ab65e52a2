// Stand-in: platform log.
package kd.bos.logging;

public class Log {
    public void info(String format, Object... args) {
        // This stub prints to standard output after turning each {} into %s, while the platform
        // log writes to its logging system.
        System.out.println(String.format(format.replace("{}", "%s"), args));
    }

    public void error(String format, Object... args) {
        info("ERROR " + format, args);
    }
}
