package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.preprocessors.PreProcessorContext;
import com.zaldaria.tm4j.tql.preprocessors.TQLPreProcessor;

import java.util.Optional;

/**
 * Factory que determina como será a cláusula do where de acordo com o nome do campo e a sua entidade.
 */
public interface TQLWhereClauseFactory {

    /**
     * @param condition
     * @return Retorna a cláusula do where para o campo e entidade especificada na condição.
     */
    TQLWhereClause factory(TQLCondition condition);

    /**
     * Injeta o dataAccessor responsável pelo acesso ao banco. Isso é necessário
     * para que os campos customizados possam ser buscados.
     * @param databaseAccessor
     */
    void setDatabaseAccessor(TQLDatabaseAccessor databaseAccessor);

    /**
     * Returns no preprocessing by default; the optimized factories override this to add their
     * optimizer chains.
     */
    default Optional<TQLPreProcessor> preProcessorChain(PreProcessorContext preProcessorContext) {
        return Optional.empty();
    }
}
