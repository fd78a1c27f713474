// Stand-in for the customizer framework's rule customizer: the base of the chart's rule logics.
package ilog.views.customizer.styling.internal;

import ilog.views.css.model.IlvRule;
import ilog.views.css.model.IlvRuleModelImpl;
import ilog.views.customizer.IlvCustomizerException;
import ilog.views.customizer.styling.IlvComponentCSSAdapter;
import ilog.views.customizer.target.IlvCustomizerPropertyDescriptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logic that edits one kind of rule, with the pseudo properties that its form shows.
 */
public abstract class IlvAbstractRuleCustomizer {

    private IlvRuleCustomizerManager manager;
    private IlvRule mainModelRule;
    private Map<String, PseudoProperty> pseudoProperties = new HashMap<String, PseudoProperty>();

    public IlvAbstractRuleCustomizer(IlvComponentCSSAdapter adapter) {
        manager = (IlvRuleCustomizerManager) adapter.getInternal();
    }

    /**
     * Tells whether this logic edits the rule.
     */
    public abstract boolean match(IlvRule rule, Object ruleContext, Class typeSelectorType);

    /**
     * Returns the name of the form file beside the class, or null when there is no form.
     */
    public String getDefaultCustomizerFormFileName() {
        return null;
    }

    /**
     * Sets the rule being customized.
     */
    public void setMainModelRule(IlvRule rule) {
        mainModelRule = rule;
    }

    public IlvRule getMainModelRule() {
        return mainModelRule;
    }

    /**
     * Returns the first object that the main rule selects, or null.
     */
    public Object getTargetObject() {
        List objects = manager.getSelectorContext().getObjects(mainModelRule);
        return objects.isEmpty() ? null : objects.get(0);
    }

    public IlvRuleModelImpl getCSS() {
        return manager.getCSS();
    }

    public void addPseudoProperty(PseudoProperty property) {
        pseudoProperties.put(property.getName(), property);
    }

    public PseudoProperty getPseudoProperty(String name) {
        return pseudoProperties.get(name);
    }

    /**
     * A property that the form edits and that the logic maps onto declarations.
     */
    public static abstract class PseudoProperty {

        IlvAbstractRuleCustomizer customizer;
        private String name;
        private Class type;

        public PseudoProperty(IlvAbstractRuleCustomizer customizer, String name, Class type) {
            this.customizer = customizer;
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public Class getType() {
            return type;
        }

        public abstract Object getValue(IlvCustomizerPropertyDescriptor pd)
            throws IlvCustomizerException;

        public abstract void setValue(IlvCustomizerPropertyDescriptor pd, Object value)
            throws IlvCustomizerException;
    }

    /**
     * A pseudo property that tells whether the main rule holds its declaration.
     */
    public static abstract class PseudoPropertyWithDeclStatus extends PseudoProperty {

        private String declarationName;

        public PseudoPropertyWithDeclStatus(IlvAbstractRuleCustomizer customizer, String name,
                                            Class type, String declarationName) {
            super(customizer, name, type);
            this.declarationName = declarationName;
        }

        public boolean isDeclared() {
            return customizer.getMainModelRule().getDeclarationValue(declarationName) != null;
        }
    }
}
