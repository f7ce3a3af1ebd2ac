/*
 * Named list type that collects the parsed features from every uploaded Cucumber file.
 */
package com.zaldaria.tm4j.automation.cucumber;

import java.util.ArrayList;

public class CucumberContainer extends ArrayList<CucumberFeature> {
}
