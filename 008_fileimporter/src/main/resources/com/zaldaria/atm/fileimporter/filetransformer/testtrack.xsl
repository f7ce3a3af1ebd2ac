<?xml version="1.0" encoding="UTF-8"?>
<!-- Test cases of an XML data export (testcase with summary, description, priority and steps/step) as an import file of this program. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

    <xsl:template match="/">
        <project>
            <testCases>
                <xsl:apply-templates select="//testcase"/>
            </testCases>
        </project>
    </xsl:template>

    <xsl:template match="testcase">
        <testCase>
            <name><xsl:value-of select="summary"/></name>
            <objective><xsl:value-of select="description"/></objective>
            <xsl:if test="string(priority)">
                <priority><xsl:value-of select="priority"/></priority>
            </xsl:if>
            <testScript type="steps">
                <steps>
                    <xsl:for-each select="steps/step">
                        <step index="{position() - 1}">
                            <description><xsl:value-of select="step-description | description"/></description>
                            <expectedResult><xsl:value-of select="expected-result | expected-results"/></expectedResult>
                        </step>
                    </xsl:for-each>
                </steps>
            </testScript>
        </testCase>
    </xsl:template>
</xsl:stylesheet>
