/*
 * Runs the condition list through a TQLValueToEntityIdResolver built from the given transformer
 * and authorizer. Its result is handed on by the base class to the next pre-processor, if one was
 * supplied.
 */
package com.zaldaria.tm4j.tql.preprocessors;

import com.zaldaria.tm4j.tql.parser.TQLConditionTransformer;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.preprocessors.authorizers.ProjectBrowsePermissionAuthorizer;
import com.zaldaria.tm4j.tql.preprocessors.optimizers.TQLValueToEntityIdResolver;

import java.util.List;

public class DefaultTQLPreProcessor extends TQLPreProcessor {

  private final TQLValueToEntityIdResolver tqlValueToEntityIdResolver;

  public DefaultTQLPreProcessor(TQLConditionTransformer tqlConditionTransformer,
                                ProjectBrowsePermissionAuthorizer projectBrowsePermissionAuthorizer) {
    // Passing null as the next processor makes the base class store an empty Optional, so this
    // instance ends the chain.
    this(tqlConditionTransformer, null, projectBrowsePermissionAuthorizer);
  }

  public DefaultTQLPreProcessor(TQLConditionTransformer tqlConditionTransformer,
                                TQLPreProcessor nextTQLPreProcessor,
                                ProjectBrowsePermissionAuthorizer projectBrowsePermissionAuthorizer) {
    super(nextTQLPreProcessor);
    // The resolver is built once per processor and reused on every call.
    tqlValueToEntityIdResolver = new TQLValueToEntityIdResolver(
      tqlConditionTransformer, projectBrowsePermissionAuthorizer);
  }

  @Override
  protected List<TQLCondition> preProcessConditions(PreProcessorContext context,
                                                    List<TQLCondition> conditions) {
    // Whatever the resolver returns is what TQLPreProcessor.call forwards to the next processor.
    return tqlValueToEntityIdResolver.call(context, conditions);
  }
}
