/*
 * Decides whether text parses as a Gherkin feature whose only child is a scenario with at least
 * one step. Each check runs the Cucumber parser on the text, prefixing a language header where
 * needed, and maps a runtime failure to false. The any-dialect check keeps a header the text
 * already has and otherwise retries with every language the dialect provider lists, while the
 * English check prefixes the en header.
 */
package com.zaldaria.tm4j.bdd;

import io.cucumber.gherkin.GherkinDialectProvider;
import io.cucumber.gherkin.GherkinParser;
import io.cucumber.messages.types.Envelope;
import io.cucumber.messages.types.Feature;
import io.cucumber.messages.types.FeatureChild;
import io.cucumber.messages.types.GherkinDocument;
import io.cucumber.messages.types.Scenario;
import io.cucumber.messages.types.Source;
import io.cucumber.messages.types.SourceMediaType;

import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

class GherkinValidator {

    private static final String ENGLISH = "en";
    /**
     * Matches a language comment anywhere in the text with any spacing, such as '#language:fr' or
     * '#  language :'.
     */
    private static final String LANGUAGE_DEFINED_REGEX = "#\\s*language\\s*:";
    private static final String LANGUAGE_TAG = "# language: ";

    static Boolean isValidForAtLeastOneDialect(String content) {
        if (content == null) {
            return false;
        }

        boolean result;
        boolean isLanguageDefined = isLanguageDefined(content);
        if (isLanguageDefined) {
            result = isValidForDialect(content);
        } else {
            List<String> languages = new GherkinDialectProvider().getLanguages();

            result = languages.stream()
                .anyMatch(language ->
                    isValidForDialect(addLanguageDefinition(content, language))
                );
        }
        return result;
    }

    static Boolean isValidForEnglishDialect(String content) {
        if (content == null) {
            return false;
        }

        return isValidForDialect(
            addLanguageDefinition(content, ENGLISH)
        );
    }

    private static String addLanguageDefinition(String content, String language) {
        // The header ends with a space, a break and another space, so the content's first line
        // gains a leading space, which Gherkin treats as indentation.
        return LANGUAGE_TAG + language + " \n " + content;
    }

    private static boolean isLanguageDefined(String content) {
        Pattern pattern = Pattern.compile(LANGUAGE_DEFINED_REGEX);

        Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }

    private static Boolean isValidForDialect(String content) {
        // A fresh parser is built for each call, and a RuntimeException raised while parsing or
        // reading the stream yields false instead of propagating.
        GherkinParser parser = GherkinParser.builder().build();

        try {
            Envelope envelope = Envelope.of(new Source("feature.test", content, SourceMediaType.TEXT_X_CUCUMBER_GHERKIN_PLAIN));

            Stream<Envelope> gherkinEnvelope = parser.parse(envelope);

            return gherkinContainsAnStep(gherkinEnvelope);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean gherkinContainsAnStep(Stream<Envelope> gherkinEnvelope) {
        // A feature passes only with exactly one child that is a Scenario with steps; a Background
        // plus a Scenario gives two children and fails, as does a lone Rule.
        return gherkinEnvelope
            .map(Envelope::getGherkinDocument)
            .filter(Optional::isPresent)
            .map(Optional::get)
            .map(GherkinDocument::getFeature)
            .filter(Optional::isPresent)
            .map(Optional::get)
            .map(Feature::getChildren)
            .filter(list -> list.size() == 1)
            .map(list -> list.get(0))
            .map(FeatureChild::getScenario)
            .filter(Optional::isPresent)
            .map(Optional::get)
            .map(Scenario::getSteps)
            .anyMatch(list -> !list.isEmpty());
    }
}
