<?xml version="1.0" encoding="UTF-8"?>
<!-- Cases of a sections export (sections/section/cases/case, sections nested in sections) as an import file of this program. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

    <xsl:template match="/">
        <project>
            <testCases>
                <xsl:apply-templates select="//case"/>
            </testCases>
        </project>
    </xsl:template>

    <xsl:template match="case">
        <testCase>
            <name><xsl:value-of select="title"/></name>
            <precondition><xsl:value-of select="custom/preconds"/></precondition>
            <xsl:if test="ancestor::section">
                <folder>
                    <xsl:for-each select="ancestor::section">
                        <xsl:value-of select="name"/>
                        <xsl:if test="position() != last()">/</xsl:if>
                    </xsl:for-each>
                </folder>
            </xsl:if>
            <xsl:if test="string(priority)">
                <priority><xsl:value-of select="priority"/></priority>
            </xsl:if>
            <xsl:if test="string(references)">
                <issues>
                    <xsl:call-template name="issues">
                        <xsl:with-param name="keys" select="concat(translate(references, ' ', ''), ',')"/>
                    </xsl:call-template>
                </issues>
            </xsl:if>
            <xsl:choose>
                <xsl:when test="custom/steps_separated/step">
                    <testScript type="steps">
                        <steps>
                            <xsl:for-each select="custom/steps_separated/step">
                                <step index="{position() - 1}">
                                    <description><xsl:value-of select="content"/></description>
                                    <expectedResult><xsl:value-of select="expected"/></expectedResult>
                                </step>
                            </xsl:for-each>
                        </steps>
                    </testScript>
                </xsl:when>
                <xsl:otherwise>
                    <testScript type="plain">
                        <details><xsl:value-of select="custom/steps"/><xsl:if test="string(custom/expected)"><xsl:text>&#10;</xsl:text><xsl:value-of select="custom/expected"/></xsl:if></details>
                    </testScript>
                </xsl:otherwise>
            </xsl:choose>
        </testCase>
    </xsl:template>

    <!-- References are a comma-separated list of issue keys. -->
    <xsl:template name="issues">
        <xsl:param name="keys"/>
        <xsl:if test="string(substring-before($keys, ','))">
            <issue><key><xsl:value-of select="substring-before($keys, ',')"/></key></issue>
        </xsl:if>
        <xsl:if test="string(substring-after($keys, ','))">
            <xsl:call-template name="issues">
                <xsl:with-param name="keys" select="substring-after($keys, ',')"/>
            </xsl:call-template>
        </xsl:if>
    </xsl:template>
</xsl:stylesheet>
