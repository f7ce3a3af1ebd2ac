// Stands in for the host's root log appender: the host writes its log through a rolling file in its home folder,
// held in a field named fileAppender (the plug-in's ZephyrScaleLogger finds that file through it).
package stubs.host;

import java.io.IOException;
import java.nio.file.Path;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.spi.LoggingEvent;

public class JiraHomeAppender extends AppenderSkeleton {
    private final RollingFileAppender fileAppender;

    public JiraHomeAppender(Path logFile) throws IOException {
        fileAppender = new RollingFileAppender(new PatternLayout("%d %t %p [%c] %m%n"), logFile.toString(), true);
    }

    @Override
    protected void append(LoggingEvent event) {
        fileAppender.doAppend(event);
    }

    @Override
    public void close() {
        fileAppender.close();
    }

    @Override
    public boolean requiresLayout() {
        return false;
    }
}
