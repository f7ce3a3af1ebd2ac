/*
 * Turns a BDD script into one plain step script per executable scenario, so a Scenario Outline
 * yields one script per Examples row with its placeholders filled in. getScenariosFromBddScript
 * wraps the script with FeatureFileContentBuilder, parses it into pickles, and maps each pickle
 * step back to its source Step through numeric ids to recover keywords and line layout. Invalid
 * scripts and runtime failures fall back to a one-element list holding the input unchanged.
 */
package com.zaldaria.tm4j.bdd;

import com.zaldaria.tm4j.bdd.exception.ConvertStepToStringException;
import com.zaldaria.tm4j.bdd.exception.InvalidBDDScriptException;

import io.cucumber.gherkin.GherkinParser;
import io.cucumber.messages.IdGenerator;
import io.cucumber.messages.types.Envelope;
import io.cucumber.messages.types.ParseError;
import io.cucumber.messages.types.PickleDocString;
import io.cucumber.messages.types.PickleStep;
import io.cucumber.messages.types.PickleStepArgument;
import io.cucumber.messages.types.PickleTableCell;
import io.cucumber.messages.types.PickleTableRow;
import io.cucumber.messages.types.Source;
import io.cucumber.messages.types.SourceMediaType;
import io.cucumber.messages.types.Step;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScenarioOutlineStepsParser {

    private static final Logger LOG = LoggerFactory.getLogger(ScenarioOutlineStepsParser.class);

    /**
     * A null script fails at trim with NullPointerException, which the RuntimeException branch
     * catches, returning a list that holds null.
     */
    public static List<String> getScenariosFromBddScript(String bddScriptText) {
        try {
            // blank content yields a single empty script
            if (bddScriptText.trim().isEmpty()) {
                return Collections.singletonList("");
            }
            // Key and name are placeholders; only the steps of the wrapped feature are read back.
            String featureContent = FeatureFileContentBuilder.build(bddScriptText, "KEY", "");
            return getScenariosFromFeatureContent(featureContent);
        } catch (InvalidBDDScriptException e) {
            LOG.info(String.format("invalid bdd script [%s]", bddScriptText), e);
            return Collections.singletonList(bddScriptText);
        } catch (RuntimeException e) {
            LOG.error(String.format("error in bdd script [%s]", bddScriptText), e);
            return Collections.singletonList(bddScriptText);
        }
    }

    static List<String> getScenariosFromFeatureContent(String featureContent)
        throws InvalidBDDScriptException {
        Envelope envelope = Envelope.of(new Source("test.feature", featureContent, SourceMediaType.TEXT_X_CUCUMBER_GHERKIN_PLAIN));
        // Sequential ids make every node and pickle id an integer string, which getPickleNodeId
        // and getStepByPickleNodeId parse with Integer.parseInt; non-numeric ids would make them
        // throw NumberFormatException.
        IdGenerator idGenerator = new SequentialIdGenerator();

        List<Envelope> envelopeList = GherkinParser.builder()
            .includeSource(false)
            .includePickles(true)
            .includeGherkinDocument(true)
            .idGenerator(idGenerator)
            .build()
            .parse(envelope)
            .collect(Collectors.toList());

        // The first parse error aborts with InvalidBDDScriptException before any pickle is read.
        findParseErrorInList(featureContent, envelopeList);
        List<Step> steps = getStepsFromGherkinDocument(envelopeList);

        List<String> scripts = envelopeList.stream()
            .map(Envelope::getPickle)
            .filter(Optional::isPresent)
            .map(Optional::get)
            .map(pickle -> convertStepsToString(pickle.getSteps(), steps))
            .collect(Collectors.toList());

        // With no pickle produced, the whole wrapped feature text, headers included, becomes the
        // only script.
        if (scripts.isEmpty()) {
            LOG.info("Wrong cucumber envelope, pickle not found BDD Script {}", featureContent);
            return Collections.singletonList(featureContent);
        }

        return scripts;
    }

    static String convertStepsToString(List<PickleStep> pickleSteps, List<Step> steps) {
        if (pickleSteps.isEmpty()) {
            return "";
        }

        long firstStepLine = Long.MAX_VALUE;
        long lastStepLine = Long.MIN_VALUE;
        Map<Long, String> stepByLine = new HashMap<>();

        for (PickleStep pickleStep : pickleSteps) {
            int pickleNodeId = getPickleNodeId(pickleStep);

            Step step = getStepByPickleNodeId(steps, pickleNodeId);

            Long stepLineNumber = step.getLocation().getLine();

            firstStepLine = stepLineNumber < firstStepLine ? stepLineNumber : firstStepLine;
            lastStepLine = stepLineNumber > lastStepLine ? stepLineNumber : lastStepLine;
            // Keying by source line lets the layout pass below reproduce blank lines between
            // steps.
            stepByLine.put(stepLineNumber, stepToString(pickleStep, step));
        }

        try {
            return convertMapToStringWithMinAndMax(firstStepLine, lastStepLine, stepByLine);
        } catch (ConvertStepToStringException e) {
            // The fallback keeps step order but drops blank lines, joining rendered steps with
            // single breaks.
            LOG.warn("converting Step to String not taking into account the step.location.step as the following error was found:", e);
            return pickleSteps.stream()
                .map(pickleStep -> stepToString(pickleStep, getStepByPickleNodeId(steps, getPickleNodeId(pickleStep))))
                .collect(Collectors.joining("\n"));
        }
    }

    private static void findParseErrorInList(String featureContent, List<Envelope> envelopeList) throws InvalidBDDScriptException {
        Optional<ParseError> error = envelopeList.stream()
            .filter(e -> e.getParseError().isPresent())
            .map(e -> e.getParseError().get())
            .findFirst();

        if (error.isPresent()) {
            throw new InvalidBDDScriptException(featureContent, error.get().getMessage());
        }
    }

    private static List<Step> getStepsFromGherkinDocument(List<Envelope> envelopeStream) {
        // Expects the first envelope to carry the GherkinDocument and the feature's first child to
        // be a Scenario; otherwise a RuntimeException reaches the caller's fallback.
        return envelopeStream.stream().findFirst().orElseThrow(() -> new RuntimeException("Envelope not found"))
            .getGherkinDocument().orElseThrow(() -> new RuntimeException("GherkinDocument not found"))
            .getFeature().orElseThrow(() -> new RuntimeException("Feature not found")).getChildren().get(0)
            .getScenario().orElseThrow(() -> new RuntimeException("Scenario not found")).getSteps();
    }

    private static int getPickleNodeId(PickleStep pickleStep) {
        return Integer.parseInt(pickleStep.getAstNodeIds().get(0));
    }

    private static String stepToString(PickleStep pickleStep, Step step) {
        String arguments = getArguments(pickleStep);
        // Gherkin keywords keep their trailing space, so this gives for example 'Given ' plus 'a
        // user', followed by any table or doc string on later lines.
        return step.getKeyword() + pickleStep.getText() + arguments;
    }

    private static String convertMapToStringWithMinAndMax(Long min, Long max, Map<Long, String> stepByLine)
        throws ConvertStepToStringException {

        if (min < 0L) {
            throw new ConvertStepToStringException(min);
        }

        StringBuilder builder = new StringBuilder();
        //Line number of the first line of the step script of the current stepLine
        long actualLine = min;

        Long stepLine = min;
        while (stepLine <= max) {
            // Lines without a step contribute a lone break, so text longer than one character
            // means a step sits on that line.
            String lineText = stepByLine.containsKey(stepLine) ? stepByLine.get(stepLine) + '\n' : "\n";

            if (stepLine.equals(actualLine)) {
                builder.append(lineText);

                // total number of lines of the current step
                // we expect lines to finish with \n and add the total breaks of lines
                actualLine += StringUtils.countMatches(lineText, '\n');
            } else if (lineText.length() > 1) {
                throw new ConvertStepToStringException(stepLine, lineText);
            }

            ++stepLine;
        }

        // removing last '\n'
        builder.setLength(builder.length() - 1);

        return builder.toString();
    }

    private static Step getStepByPickleNodeId(List<Step> steps, int pickleNodeId) {
        return steps.stream()
            .filter(step -> Integer.parseInt(step.getId()) == pickleNodeId)
            .findFirst()
            .orElseThrow(() -> new RuntimeException(String.format("cucumber step with id %d Not found", pickleNodeId)));
    }

    private static String getArguments(PickleStep pickleStep) {
        if (pickleStep.getArgument().isPresent()) {
            PickleStepArgument pickleStepArgument = pickleStep.getArgument().get();

            if (pickleStepArgument.getDataTable().isPresent()) {
                return getStringDataTable(pickleStepArgument);
            }

            if (pickleStepArgument.getDocString().isPresent()) {
                return getDocString(pickleStepArgument);
            }
        }
        return "";
    }

    private static String getDocString(PickleStepArgument pickleStepArgument) {
        PickleDocString pickleDocString = pickleStepArgument.getDocString().orElseThrow(() -> new RuntimeException("DocString not found"));

        // Renders a doc string as a fence line with the media type, the content, and a closing
        // fence, each fence indented two spaces; with no media type the opening fence is three
        // quotes followed by two spaces.
        return "\n  \"\"\" " + pickleDocString.getMediaType().orElse("") + " \n" + pickleDocString
            .getContent() + "\n  \"\"\"";
    }

    private static String getStringDataTable(PickleStepArgument pickleStepArgument) {
        List<PickleTableRow> rows = pickleStepArgument.getDataTable()
            .orElseThrow(() -> new RuntimeException("no DataTable found")).getRows();

        // Each row becomes a tab followed by '| a | b |'; rows are joined by breaks, and the
        // leading break puts the table below the step line.
        String table = rows.stream()
            .map(row -> row.getCells()
                .stream()
                .map(PickleTableCell::getValue)
                .collect(Collectors.joining(" | ", "\t| ", " |"))
            )
            .collect(Collectors.joining("\n"));
        return "\n" + table;
    }
}
