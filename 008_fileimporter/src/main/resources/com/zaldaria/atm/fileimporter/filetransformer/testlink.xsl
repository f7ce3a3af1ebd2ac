<?xml version="1.0" encoding="UTF-8"?>
<!-- Test cases of a test suite export (testsuite/testcase, or testcases/testcase) as an import file of this program. -->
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
            <name><xsl:value-of select="@name"/></name>
            <objective><xsl:value-of select="summary"/></objective>
            <precondition><xsl:value-of select="preconditions"/></precondition>
            <xsl:if test="ancestor::testsuite[string(@name)]">
                <folder>
                    <xsl:for-each select="ancestor::testsuite[string(@name)]">
                        <xsl:value-of select="@name"/>
                        <xsl:if test="position() != last()">/</xsl:if>
                    </xsl:for-each>
                </folder>
            </xsl:if>
            <xsl:choose>
                <xsl:when test="importance = 3"><priority>High</priority></xsl:when>
                <xsl:when test="importance = 1"><priority>Low</priority></xsl:when>
                <xsl:when test="importance = 2"><priority>Normal</priority></xsl:when>
            </xsl:choose>
            <xsl:if test="number(estimated_exec_duration) &gt; 0">
                <estimatedTime><xsl:value-of select="format-number(estimated_exec_duration * 60000, '0')"/></estimatedTime>
            </xsl:if>
            <labels>
                <xsl:for-each select="keywords/keyword">
                    <label><xsl:value-of select="@name"/></label>
                </xsl:for-each>
            </labels>
            <customFields>
                <xsl:for-each select="custom_fields/custom_field">
                    <customField name="{name}"><value><xsl:value-of select="value"/></value></customField>
                </xsl:for-each>
            </customFields>
            <testScript type="steps">
                <steps>
                    <xsl:for-each select="steps/step">
                        <step index="{position() - 1}">
                            <description><xsl:value-of select="actions"/></description>
                            <expectedResult><xsl:value-of select="expectedresults"/></expectedResult>
                        </step>
                    </xsl:for-each>
                </steps>
            </testScript>
        </testCase>
    </xsl:template>
</xsl:stylesheet>
