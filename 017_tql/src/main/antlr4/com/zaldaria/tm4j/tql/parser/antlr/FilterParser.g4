parser grammar FilterParser;

options { tokenVocab = FilterLexer; }

parse
    : expression? orderby? EOF
    ;

expression
    : LPAREN expression RPAREN          # parenExpression
    | identifier BETWEEN interval       # betweenExpression
    | identifier inlist list            # inlistExpression
    | identifier operator value         # operatorExpression
    | expression binary expression      # binaryExpression
    ;

binary
    : AND
    | OR
    ;

identifier
    : ( alias DOT )? column
    ;

alias
    : ID
    ;

column
    : ID
    | customField
    ;

customField
    : QUOTED
    ;

operator
    : EQ | NE | UE | GT | GTE | LT | LTE | LIKE | IS | IS NOT
    ;

inlist
    : IN
    | NOT IN
    ;

list
    : LPAREN value ( COMMA value )* RPAREN
    ;

interval
    : value AND value
    ;

value
    : STRING            # stringValue
    | QUOTED            # quotedValue
    | DATE              # dateValue
    | DECIMAL           # decimalValue
    | INTEGER           # integerValue
    | ( TRUE | FALSE )  # boolValue
    | NULL              # nullValue
    ;

orderby
    : ORDER BY order
    ;

order
    : fieldorder ( ASC | DESC )?
    ;

fieldorder
    : identifier
    ;
