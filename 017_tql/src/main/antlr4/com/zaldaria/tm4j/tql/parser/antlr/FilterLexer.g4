lexer grammar FilterLexer;

// Keywords and operators are upper case: their text is handed to TQLOperator, which matches it
// exactly. Boolean and null literals are accepted in either case.
AND     : 'AND' ;
OR      : 'OR' ;
NOT     : 'NOT' ;
IN      : 'IN' ;
IS      : 'IS' ;
LIKE    : 'LIKE' ;
BETWEEN : 'BETWEEN' ;
ORDER   : 'ORDER' ;
BY      : 'BY' ;
ASC     : 'ASC' ;
DESC    : 'DESC' ;
TRUE    : 'TRUE' | 'true' ;
FALSE   : 'FALSE' | 'false' ;
NULL    : 'NULL' | 'null' ;

EQ      : '=' ;
NE      : '<>' ;
UE      : '!=' ;
GTE     : '>=' ;
GT      : '>' ;
LTE     : '<=' ;
LT      : '<' ;

LPAREN  : '(' ;
RPAREN  : ')' ;
COMMA   : ',' ;
DOT     : '.' ;

DATE    : DIGIT DIGIT DIGIT DIGIT '-' DIGIT DIGIT '-' DIGIT DIGIT ;
DECIMAL : '-'? DIGIT+ '.' DIGIT+ ;
INTEGER : '-'? DIGIT+ ;

// 'text', with \' for a quote inside
STRING  : '\'' ( '\\' . | ~['\\] )* '\'' ;
// "text", with Java escapes; custom field names and quoted values
QUOTED  : '"' ( '\\' . | ~["\\] )* '"' ;

ID      : [a-zA-Z_] [a-zA-Z0-9_]* ;

WS      : [ \t\r\n]+ -> skip ;

fragment DIGIT : [0-9] ;
