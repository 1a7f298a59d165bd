/*
 * MyBatis Generator plugin that, for each generated mapper XML document, hands the run's context
 * and the table being processed to a CustomAbstractXmlElementGenerator, which adds its elements to
 * the document's root element.
 */
package com.selnedex.common.plugins;

import org.mybatis.generator.api.IntrospectedTable;
import org.mybatis.generator.api.PluginAdapter;
import org.mybatis.generator.api.dom.xml.Document;

import java.util.List;

/**
 * @Description: MyBatis Generator 插件，给生成的 mapper xml 加上扩展 sql 方法
 **/
public class CustomPlugin extends PluginAdapter {

    @Override
    public boolean validate(List<String> warnings) {
        // No configuration is required, so the plugin is always enabled.
        return true;
    }

    @Override
    public boolean sqlMapDocumentGenerated(Document document, IntrospectedTable introspectedTable) {
        CustomAbstractXmlElementGenerator generator = new CustomAbstractXmlElementGenerator();
        generator.setContext(context);
        generator.setIntrospectedTable(introspectedTable);
        generator.addElements(document.getRootElement());
        return true;
    }
}
