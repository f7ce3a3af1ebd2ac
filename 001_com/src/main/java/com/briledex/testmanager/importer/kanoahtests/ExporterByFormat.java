/*
 * Writes a ProjectRoot's test data to a temporary file in the chosen format, with each enum
 * constant supplying its own export. XML and XLS hand the data to ExportXML and ExportExcel. PDF
 * renders a Velocity template over the test cases, turns the HTML into XHTML with Jsoup, and lays
 * it out with Flying Saucer's ITextRenderer. During that layout, an ImageUrlUserAgentCallback
 * redirects attachment image URLs to local attachment files through AttachmentService. Failures in
 * each export reach the caller as unchecked exceptions.
 */
package com.briledex.testmanager.importer.kanoahtests;

import com.zaldaria.atm.fileimporter.ValuesFormatterWithLogger;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;
import com.zaldaria.atm.fileimporter.exporter.ExportExcel;
import com.zaldaria.atm.fileimporter.exporter.ExportXML;
import com.zaldaria.tm4j.common.utils.LogUtils;
import com.atlassian.extras.common.log.Logger;
import com.briledex.testmanager.service.attachment.AttachmentReader;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.log.NullLogChute;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.slf4j.LoggerFactory;
import org.xhtmlrenderer.pdf.ITextOutputDevice;
import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.pdf.ITextUserAgent;
import org.xhtmlrenderer.resource.ImageResource;

/**
 * Exports ProjectRoot data in multiple formats.
 *
 */
public enum ExporterByFormat {
    XML {
        @Override
        protected File export(ProjectRoot projectRoot, File fileTempDir, AttachmentService attachmentService) {
            try {
                // The temp file is created inside the caller's fileTempDir, and ExportXML writes
                // into it and returns the file.
                File file = FileUtils.createTempFile("zephyr-scale-tests-export", ".xml", fileTempDir);
                return new ExportXML(projectRoot).exportToFile(file);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    },
    PDF {
        // Each constant body is its own anonymous class, so this logger belongs to the PDF
        // constant alone.
        private final Logger.Log logger = LogUtils.getLog(getClass());

        @Override
        protected File export(ProjectRoot projectRoot, File fileTempDir, AttachmentService attachmentService) {
            try {
                File file = FileUtils.createTempFile("zephyr-scale-tests-export", ".pdf", fileTempDir);

                // Create and setup engine
                final VelocityEngine engine = new VelocityEngine();
                // The classpath loader lets the template path below resolve against the classpath
                // instead of the file system.
                engine.setProperty("resource.loader", "classpath");
                engine.setProperty("classpath.resource.loader.class", ClasspathResourceLoader.class.getName());
                logger.debug("Zephyr Scale - PDF export: Setting property classpath.resource.loader.class = " + ClasspathResourceLoader.class.getName());
                // NullLogChute discards Velocity's own runtime logging.
                engine.setProperty("runtime.log.logsystem.class", NullLogChute.class.getName());
                engine.init();

                // Load template
                final Template template = engine.getTemplate("com/briledex/testmanager/templates/pdf-export.vm");
                // This local reuses the name logger, so this.logger still refers to the field. The
                // formatter passes its debug output to that field's debug method.
                final ValuesFormatterWithLogger logger = new ValuesFormatterWithLogger(this.logger::debug);
                final VelocityContext context = new VelocityContext();
                // The template sees exactly two variables: the test case list and the formatter.
                context.put("testCases", projectRoot.testCases);
                context.put("formatter", logger);

                final String xhtml = createXhtml(template, context);

                //Creates PDF
                final ITextRenderer renderer = new ITextRenderer();
                // The font is registered with the Identity-H encoding, so text outside basic Latin
                // can be rendered. The false argument means the font is not embedded.
                renderer.getFontResolver().addFont("fonts/arialuni.ttf", "Identity-H", false);

                // The callback is given the renderer's output device and shared context before it
                // is installed, so the images it loads are scaled for the same device.
                final ImageUrlUserAgentCallback userAgentCallback = new ImageUrlUserAgentCallback(renderer.getOutputDevice(), attachmentService);
                userAgentCallback.setSharedContext(renderer.getSharedContext());
                renderer.getSharedContext().setUserAgentCallback(userAgentCallback);

                addXhtmlToRenderer(xhtml, renderer);

                // layout must run after the document is set and before createPDF writes the
                // output.
                renderer.layout();
                FileOutputStream fos = new FileOutputStream(file);
                renderer.createPDF(fos);
                fos.close();
                return file;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        private String createXhtml(Template template, VelocityContext context) throws IOException {
            final StringWriter htmlWriter = new StringWriter();
            template.merge(context, htmlWriter);
            return htmlToXhtml(htmlWriter);
        }

        // XML syntax makes Jsoup emit well-formed markup, such as self-closed void tags, which the
        // XML-based renderer requires.
        private String htmlToXhtml(StringWriter writer) {
            final Document document = Jsoup.parse(writer.toString());
            document.outputSettings().syntax(Document.OutputSettings.Syntax.xml);
            return document.html();
        }

        // On failure, the whole XHTML is logged at error level before the exception is rethrown
        // unchanged.
        private void addXhtmlToRenderer(String xhtml, ITextRenderer renderer) {
            try {
                renderer.setDocumentFromString(xhtml);
            } catch (final RuntimeException e) {
                logger.error("Couldn't convert the following content to PDF:\n" + xhtml);
                throw e;
            }
        }
    },
    XLS {
        @Override
        protected File export(ProjectRoot projectRoot, File fileTempDir, AttachmentService attachmentService) {
            try {
                File file = FileUtils.createTempFile("zephyr-scale-tests-export", ".xlsx", fileTempDir);
                return new ExportExcel(projectRoot).build().exportToFile(file);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    };

    /**
     * Each constant must return the written file; the attachment service is used only by PDF.
     */
    protected abstract File export(ProjectRoot projectRoot, File fileTempDir, AttachmentService attachmentService);

    /**
     * Image loader for the PDF renderer that serves attachment image URLs from the attachment
     * files instead of fetching them.
     */
    private static class ImageUrlUserAgentCallback extends ITextUserAgent {
        /**
         * Matches, for example, "/rest/tests/1.0/attachment/image/42" anywhere in the URI and
         * captures 42. Each version part must be a single digit.
         */
        private static final Pattern pattern = Pattern.compile("/rest/tests/\\d\\.\\d/attachment/image/(\\d+)");
        private static final org.slf4j.Logger logger = LoggerFactory.getLogger(ImageUrlUserAgentCallback.class);

        private final AttachmentService attachmentService;

        public ImageUrlUserAgentCallback(ITextOutputDevice outputDevice, AttachmentService attachmentService) {
            super(outputDevice);
            this.attachmentService = attachmentService;
        }

        @Override
        public ImageResource getImageResource(String uriStr) {
            logger.debug("Zephyr Scale - PDF export: getting image resource");
            final Matcher matcher = pattern.matcher(uriStr);
            // Any URI without an attachment path falls back to the default loading.
            if(!matcher.find()) {
                return super.getImageResource(uriStr);
            }

            final String attachmentId = matcher.group(1);
            logger.debug("Zephyr Scale - PDF export: pattern found! Attachment ID = " + attachmentId);

            // The captured group holds only digits, but an ID beyond int range makes parseInt
            // throw NumberFormatException.
            final AttachmentReader attachmentReader = attachmentService.createAttachmentReader(Integer.parseInt(attachmentId));
            // The attachment file's file: URI is handed to the default loader, which then reads
            // the image from disk.
            String absolutePath = attachmentReader.getAttachmentFile().toURI().toString();
            logger.debug("Zephyr Scale - PDF export: image absolute path = " + absolutePath);
            return super.getImageResource(absolutePath);
        }
    }
}
