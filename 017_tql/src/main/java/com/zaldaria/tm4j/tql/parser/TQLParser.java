/*
 * Turns a filter string into a parse result holding conditions, an optional order-by clause, and
 * the project keys and ids named in the filter. parse lexes and parses the text, then walks the
 * tree, and the walk calls this listener's enter and exit callbacks. Child rules exit before their
 * parent, so the alias, column, operator and values of the current expression build up in fields
 * until the expression's exit callback turns them into a TQLCondition. After the walk, the first
 * projectKey or projectId condition is re-qualified with an alias chosen from the other
 * conditions. The walk state lives in instance fields, so one instance must not parse two filters
 * at the same time.
 */
package com.zaldaria.tm4j.tql.parser;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.parser.antlr.FilterLexer;
import com.zaldaria.tm4j.tql.parser.antlr.FilterParser;
import com.zaldaria.tm4j.tql.parser.antlr.FilterParserBaseListener;
import com.zaldaria.tm4j.tql.parser.condition.BoolValue;
import com.zaldaria.tm4j.tql.parser.condition.DateValue;
import com.zaldaria.tm4j.tql.parser.condition.DecimalValue;
import com.zaldaria.tm4j.tql.parser.condition.IntervalValue;
import com.zaldaria.tm4j.tql.parser.condition.LongValue;
import com.zaldaria.tm4j.tql.parser.condition.NullValue;
import com.zaldaria.tm4j.tql.parser.condition.StringValue;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLField;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.ValueBase;
import com.zaldaria.tm4j.tql.parser.orderBy.TQLOrderBy;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CodePointCharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.ParseTreeWalker;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.apache.commons.lang3.StringEscapeUtils;

public class TQLParser extends FilterParserBaseListener {

    /**
     * Nullable: it is only used to create the order-by clause, and a null value means no ordering
     * is produced.
     */
    private final TQLConditionTransformer tqlConditionTransformer;
    private TQLField nf;
    private TQLOperator op;
    /**
     * Values of the expression in progress. The first value sets it, and each later value in the
     * same expression is appended to it.
     */
    private ValueBase vb;
    private String alias;
    private String column;
    private boolean custom;
    private String orderField;
    private String order;
    private List<TQLCondition> clauses;
    private TQLOrderBy orderByClause;
    private List<String> projectKeys;
    private List<Long> jiraProjectIds;

    public TQLParser(TQLDatabaseAccessor databaseAccessor, TQLConditionTransformer tqlConditionTransformer) {
        this.tqlConditionTransformer = tqlConditionTransformer;
    }

    /**
     * Must run when each expression starts. Otherwise the field, alias and values from the
     * previous expression would leak into it, and addValue would append to the previous
     * expression's values.
     */
    private void startExpression() {
        this.nf = null;
        this.alias = null;
        this.column = null;
        this.custom = false;
        this.op = null;
        this.vb = null;
    }

    /**
     * For a list such as ('A', 'B'), the first call stores the value for 'A', and the second
     * appends the single element from the value for 'B', giving one value that holds both.
     */
    private void addValue(ValueBase obj) {
        if (this.vb == null) {
            this.vb = obj;
        } else {
            this.vb.add(obj.getOne());
        }
    }

    private void startOrder() {
        this.orderField = null;
        this.order = null;
    }

    /**
     * For a null or empty filter, returns a fresh result right away without touching the lexer.
     * Otherwise the lists are rebuilt in enterParse, so results from an earlier call are not
     * carried over.
     */
    public TQLParserResult parse(String filter) {
        TQLParserResult tqlParserResult = new TQLParserResult();

        if (filter == null || filter.isEmpty()) {
            return tqlParserResult;
        }

        CodePointCharStream inputStream = CharStreams.fromString(filter, "TQLParser");
        FilterLexer lexer = new FilterLexer(inputStream);
        TokenStream tokenStream = new CommonTokenStream(lexer);
        FilterParser parser = new FilterParser(tokenStream);
        // Replaces ANTLR's default console error listener, so syntax errors reach
        // ParserErrorListener.INSTANCE instead.
        parser.removeErrorListeners();
        parser.addErrorListener(ParserErrorListener.INSTANCE);
        new ParseTreeWalker().walk(this, parser.parse());

        tqlParserResult.setConditions(getConditions());
        tqlParserResult.setOrderBy(orderByClause);
        tqlParserResult.setProjectKeys(projectKeys);
        tqlParserResult.setJiraProjectIds(jiraProjectIds);

        return tqlParserResult;
    }

    /**
     * Only the first projectKey condition is adjusted. A projectId condition is looked at only
     * when there is no projectKey condition at all, so a filter with both leaves the projectId
     * field as it is.
     */
    private List<TQLCondition> getConditions() {
        Optional<TQLCondition> projectKeyCondition = clauses.stream()
                .filter(co -> co.getField().getNameWithoutAlias().equals("projectKey")).findFirst();

        if (projectKeyCondition.isPresent()) {
            TQLCondition to = projectKeyCondition.get();
            handleProjectKeyCondition(to, clauses);
        } else {
            Optional<TQLCondition> projectIdCondition = clauses.stream()
                    .filter(co -> co.getField().getNameWithoutAlias().equals("projectId")).findFirst();
            if (projectIdCondition.isPresent()) {
                TQLCondition to = projectIdCondition.get();
                handleProjectIdCondition(to, clauses);
            }
        }

        return clauses;
    }

    /**
     * The alias is picked by priority: testPlan, then testRun, then testResult, otherwise
     * testCase. For example, with testRun.status = 'Done' AND projectKey = 'ABC', no clause has
     * the testPlan alias, so the field becomes testRun/projectKey.
     */
    private void handleProjectKeyCondition(TQLCondition projectCondition, List<TQLCondition> clauses) {
        if (isThereFilterForAlias(clauses, "testPlan")) {
            projectCondition.getField().setName("testPlan", "projectKey");
        } else if (isThereFilterForAlias(clauses, "testRun")) {
            projectCondition.getField().setName("testRun", "projectKey");
        } else if (isThereFilterForAlias(clauses, "testResult")) {
            projectCondition.getField().setName("testResult", "projectKey");
        } else {
            projectCondition.getField().setName("testCase", "projectKey");
        }
    }

    /**
     * Uses the same alias priority as handleProjectKeyCondition, applied to projectId.
     */
    private void handleProjectIdCondition(TQLCondition projectCondition, List<TQLCondition> clauses) {
        if (isThereFilterForAlias(clauses, "testPlan")) {
            projectCondition.getField().setName("testPlan", "projectId");
        } else if (isThereFilterForAlias(clauses, "testRun")) {
            projectCondition.getField().setName("testRun", "projectId");
        } else if (isThereFilterForAlias(clauses, "testResult")) {
            projectCondition.getField().setName("testResult", "projectId");
        } else {
            projectCondition.getField().setName("testCase", "projectId");
        }
    }

    /**
     * Only checks whether at least one clause's field alias is equal to the given alias. Nothing
     * else about the clause is considered.
     */
    private boolean isThereFilterForAlias(List<TQLCondition> clauses, String alias) {
        Optional<TQLCondition> filterWithAlias = clauses.stream()
                .filter(condition -> condition
                        .getField().getAlias()
                        .equals(alias))
                .findFirst();
        return filterWithAlias.isPresent();
    }

    /**
     * Resets every per-filter result at the root rule, before any expression callback can add to
     * these lists.
     */
    @Override
    public void enterParse(FilterParser.ParseContext ctx) {
        super.enterParse(ctx);
        this.clauses = new ArrayList<>();
        this.projectKeys = new ArrayList<>();
        this.jiraProjectIds = new ArrayList<>();
        this.orderByClause = null;
    }

    @Override
    public void exitParse(FilterParser.ParseContext ctx) {
        super.exitParse(ctx);
    }

    @Override
    public void enterBinaryExpression(FilterParser.BinaryExpressionContext ctx) {
        super.enterBinaryExpression(ctx);
    }

    @Override
    public void exitBinaryExpression(FilterParser.BinaryExpressionContext ctx) {
        super.exitBinaryExpression(ctx);
    }

    @Override
    public void enterBetweenExpression(FilterParser.BetweenExpressionContext ctx) {
        super.enterBetweenExpression(ctx);
        startExpression();
    }

    @Override
    public void exitBetweenExpression(FilterParser.BetweenExpressionContext ctx) {
        super.exitBetweenExpression(ctx);
        // The BETWEEN operator is fixed here. The value was already wrapped as an IntervalValue by
        // exitInterval, which runs first.
        this.op = new TQLOperator("BETWEEN");
        clauses.add(new TQLCondition(this.nf, this.op, this.vb));
    }

    @Override
    public void enterOperatorExpression(FilterParser.OperatorExpressionContext ctx) {
        super.enterOperatorExpression(ctx);
        startExpression();
    }

    @Override
    public void exitOperatorExpression(FilterParser.OperatorExpressionContext ctx) {
        super.exitOperatorExpression(ctx);
        // Only equality collects a key. For example, projectKey = 'ABC' adds "ABC", while other
        // operators add no key. The condition itself is added in every case.
        if (this.vb instanceof StringValue && this.op.isEq() && this.nf.getNameWithoutAlias()
                .equals("projectKey")) {
            this.projectKeys.add(((StringValue) this.vb).getOne());
        }
        if (this.vb instanceof LongValue && this.op.isEq() && this.nf.getNameWithoutAlias()
                .equals("projectId")) {
            this.jiraProjectIds.add(((LongValue) this.vb).getOne());
        }
        clauses.add(new TQLCondition(this.nf, this.op, this.vb));
    }

    @Override
    public void enterParenExpression(FilterParser.ParenExpressionContext ctx) {
        super.enterParenExpression(ctx);
    }

    @Override
    public void exitParenExpression(FilterParser.ParenExpressionContext ctx) {
        super.exitParenExpression(ctx);
    }

    @Override
    public void enterInlistExpression(FilterParser.InlistExpressionContext ctx) {
        super.enterInlistExpression(ctx);
        startExpression();
    }

    @Override
    public void exitInlistExpression(FilterParser.InlistExpressionContext ctx) {
        super.exitInlistExpression(ctx);
        // Unlike the operator case, this does not check the operator, so every listed key or id is
        // collected whatever in-list operator was used.
        if (this.vb instanceof StringValue && this.nf.getNameWithoutAlias().equals("projectKey")) {
            this.projectKeys.addAll(((StringValue) this.vb).getList());
        }
        if (this.vb instanceof LongValue && this.nf.getNameWithoutAlias().equals("projectId")) {
            this.jiraProjectIds.addAll(((LongValue) this.vb).getList());
        }
        clauses.add(new TQLCondition(this.nf, this.op, this.vb));
    }

    @Override
    public void enterAlias(FilterParser.AliasContext ctx) {
        super.enterAlias(ctx);
    }

    @Override
    public void exitAlias(FilterParser.AliasContext ctx) {
        super.exitAlias(ctx);
        this.alias = ctx.ID().getText();
    }

    @Override
    public void enterIdentifier(FilterParser.IdentifierContext ctx) {
        super.enterIdentifier(ctx);
    }

    /**
     * Runs after the alias and column children have exited, so those fields already hold this
     * identifier's parts. An identifier without an alias gets the null set by startExpression.
     */
    @Override
    public void exitIdentifier(FilterParser.IdentifierContext ctx) {
        super.exitIdentifier(ctx);

        TQLField nf = new TQLField(this.alias, this.column, this.custom);
        String fieldName = nf.getFullName();

        // When the full name is exactly testCase, testPlan or testRun, the field is rewritten so
        // that the word becomes the alias and projectKey becomes the column.
        switch (fieldName) {
            case "testCase":
            case "testPlan":
            case "testRun":
                nf.setName(fieldName, "projectKey");
                break;
            default:
                break;
        }
        this.nf = nf;
    }

    @Override
    public void enterBinary(FilterParser.BinaryContext ctx) {
        super.enterBinary(ctx);
    }

    @Override
    public void exitBinary(FilterParser.BinaryContext ctx) {
        super.exitBinary(ctx);
        if (ctx.AND() != null) {
        } else if (ctx.OR() != null) {
        }
    }

    @Override
    public void enterStringValue(FilterParser.StringValueContext ctx) {
        super.enterStringValue(ctx);
    }

    @Override
    public void exitStringValue(FilterParser.StringValueContext ctx) {
        super.exitStringValue(ctx);

        // Removes the first and last characters, which are the quotes. For example, 'abc' becomes
        // abc.
        String unquoted = ctx.getText().substring(1, ctx.getText().length() - 1);

        // Try to convert the date string to a date value.
        try {
            // Any exception from the DateValue constructor, not just a parse error, falls through
            // to a plain string value.
            addValue(new DateValue(unquoted));
        } catch (Exception ex) {
            // Fall back on string value.
            String text = unquoted.replaceAll("\\\\'", "'");
            addValue(new StringValue(text));
        }
    }

    @Override
    public void enterDateValue(FilterParser.DateValueContext ctx) {
        super.enterDateValue(ctx);
    }

    @Override
    public void exitDateValue(FilterParser.DateValueContext ctx) {
        super.exitDateValue(ctx);
        addValue(new DateValue(ctx.getText()));
    }

    @Override
    public void enterCustomField(FilterParser.CustomFieldContext ctx) {
        super.enterCustomField(ctx);
    }

    @Override
    public void exitCustomField(FilterParser.CustomFieldContext ctx) {
        super.exitCustomField(ctx);
        // Removes the surrounding quotes and then decodes Java escape sequences, so \" inside a
        // custom field name becomes a double quote.
        String unquoted = ctx.getText().substring(1, ctx.getText().length() - 1);
        this.column = StringEscapeUtils.unescapeJava(unquoted);
    }

    @Override
    public void enterColumn(FilterParser.ColumnContext ctx) {
        super.enterColumn(ctx);
    }

    @Override
    public void exitColumn(FilterParser.ColumnContext ctx) {
        super.exitColumn(ctx);
        // For a custom field the column was already set by exitCustomField, which is a child and
        // exits first. This branch only sets the flag.
        if (ctx.customField() != null) {
            this.custom = true;
        } else {
            this.column = ctx.ID().getText();
        }
    }

    @Override
    public void enterQuotedValue(FilterParser.QuotedValueContext ctx) {
        super.enterQuotedValue(ctx);
    }

    @Override
    public void exitQuotedValue(FilterParser.QuotedValueContext ctx) {
        super.exitQuotedValue(ctx);
        // Unlike exitStringValue, this never tries a date and decodes every Java escape sequence.
        // For example, \n becomes a newline character.
        String unquoted = ctx.getText().substring(1, ctx.getText().length() - 1);
        String text = StringEscapeUtils.unescapeJava(unquoted);
        addValue(new StringValue(text));
    }

    @Override
    public void enterDecimalValue(FilterParser.DecimalValueContext ctx) {
        super.enterDecimalValue(ctx);
    }

    @Override
    public void exitDecimalValue(FilterParser.DecimalValueContext ctx) {
        super.exitDecimalValue(ctx);
        addValue(new DecimalValue(ctx.getText()));
    }

    @Override
    public void enterIntegerValue(FilterParser.IntegerValueContext ctx) {
        super.enterIntegerValue(ctx);
    }

    @Override
    public void exitIntegerValue(FilterParser.IntegerValueContext ctx) {
        super.exitIntegerValue(ctx);
        addValue(new LongValue(ctx.getText()));
    }

    @Override
    public void enterBoolValue(FilterParser.BoolValueContext ctx) {
        super.enterBoolValue(ctx);
    }

    @Override
    public void exitBoolValue(FilterParser.BoolValueContext ctx) {
        super.exitBoolValue(ctx);
        if (ctx.TRUE() != null) {
            addValue(new BoolValue(ctx.TRUE().getText()));
        } else if (ctx.FALSE() != null) {
            addValue(new BoolValue(ctx.FALSE().getText()));
        }
    }

    @Override
    public void enterNullValue(FilterParser.NullValueContext ctx) {
        super.enterNullValue(ctx);
    }

    @Override
    public void exitNullValue(FilterParser.NullValueContext ctx) {
        super.exitNullValue(ctx);
        addValue(new NullValue());
    }

    @Override
    public void enterInlist(FilterParser.InlistContext ctx) {
        super.enterInlist(ctx);
    }

    @Override
    public void exitInlist(FilterParser.InlistContext ctx) {
        super.exitInlist(ctx);
        // getText joins the rule's tokens with no whitespace between them. That joined string
        // becomes the operator.
        this.op = new TQLOperator(ctx.getText());
    }

    @Override
    public void enterList(FilterParser.ListContext ctx) {
        super.enterList(ctx);
    }

    @Override
    public void exitList(FilterParser.ListContext ctx) {
        super.exitList(ctx);
        // Runs once the whole list has been gathered, so the in-list expression's exit reads a
        // single homogenised value.
        this.vb = this.vb.homogenise();
    }

    @Override
    public void enterInterval(FilterParser.IntervalContext ctx) {
        super.enterInterval(ctx);
    }

    @Override
    public void exitInterval(FilterParser.IntervalContext ctx) {
        super.exitInterval(ctx);
        // At least one value must have been added before this point, or this.vb is null. The
        // homogenised list becomes the interval that BETWEEN uses.
        this.vb = new IntervalValue<>(this.vb.homogenise().getList());
    }

    @Override
    public void enterOperator(FilterParser.OperatorContext ctx) {
        super.enterOperator(ctx);
    }

    @Override
    public void exitOperator(FilterParser.OperatorContext ctx) {
        super.exitOperator(ctx);
        this.op = new TQLOperator(ctx.getText());
    }

    @Override
    public void enterOrder(FilterParser.OrderContext ctx) {
        super.enterOrder(ctx);
        startOrder();
    }

    @Override
    public void exitOrder(FilterParser.OrderContext ctx) {
        super.exitOrder(ctx);
        // Ascending is the default whenever no DESC token is present.
        if (ctx.DESC() != null) {
            this.order = "DESC";
        } else {
            this.order = "ASC";
        }
    }

    @Override
    public void enterFieldorder(FilterParser.FieldorderContext ctx) {
        super.enterFieldorder(ctx);
    }

    @Override
    public void exitFieldorder(FilterParser.FieldorderContext ctx) {
        super.exitFieldorder(ctx);
        this.orderField = ctx.identifier().getText();
    }

    @Override
    public void enterOrderby(FilterParser.OrderbyContext ctx) {
        super.enterOrderby(ctx);
    }

    @Override
    public void exitOrderby(FilterParser.OrderbyContext ctx) {
        super.exitOrderby(ctx);
        // createTQLOrderBy is called a second time here, and that new object is the one filled in.
        // If the transformer is null or returns null, orderByClause keeps the null set in
        // enterParse.
        if (tqlConditionTransformer != null && tqlConditionTransformer.createTQLOrderBy() != null) {
            this.orderByClause = tqlConditionTransformer.createTQLOrderBy()
                    .setTqlOrderByField(this.orderField)
                    .setTqlOrderByOrder(this.order);
        }
    }

    /**
     * These generic hooks only defer to the base listener, whose methods do nothing, so every
     * effect of the walk comes from the rule-specific callbacks above.
     */
    @Override
    public void enterEveryRule(ParserRuleContext ctx) {
        super.enterEveryRule(ctx);
    }

    @Override
    public void exitEveryRule(ParserRuleContext ctx) {
        super.exitEveryRule(ctx);
    }

    @Override
    public void visitTerminal(TerminalNode node) {
        super.visitTerminal(node);
    }

    @Override
    public void visitErrorNode(ErrorNode node) {
        super.visitErrorNode(node);
    }

}
