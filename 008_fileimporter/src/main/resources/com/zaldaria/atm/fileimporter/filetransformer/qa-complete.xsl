<?xml version="1.0" encoding="UTF-8"?>
<!-- Tests of a test library export (Tests/Test with Title, Description, FolderName, Priority and Steps/Step) as an import file of this program. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

    <xsl:template match="/">
        <project>
            <testCases>
                <xsl:apply-templates select="//Test"/>
            </testCases>
        </project>
    </xsl:template>

    <xsl:template match="Test">
        <testCase>
            <name><xsl:value-of select="Title"/></name>
            <objective><xsl:value-of select="Description"/></objective>
            <xsl:if test="string(FolderName)">
                <folder><xsl:value-of select="FolderName"/></folder>
            </xsl:if>
            <xsl:if test="string(Priority)">
                <priority><xsl:value-of select="Priority"/></priority>
            </xsl:if>
            <testScript type="steps">
                <steps>
                    <xsl:for-each select="Steps/Step">
                        <step index="{position() - 1}">
                            <description><xsl:value-of select="Description"/></description>
                            <expectedResult><xsl:value-of select="ExpectedResult"/></expectedResult>
                        </step>
                    </xsl:for-each>
                </steps>
            </testScript>
        </testCase>
    </xsl:template>
</xsl:stylesheet>
