/*
 * Appends four generated elements to a mapper XML element: a base_query sql fragment whose where
 * clause holds one null-guarded equality test per column, then selectSelective and
 * selectCountSelective, which put a column-list or count(1) select in front of that fragment, and
 * selectByMap, which takes a Map, lets a fields entry replace the default column list and reuses
 * the where clause. One StringBuilder is cleared before each attribute or text is built, so each
 * piece starts empty. When a column's escaped name is create_time, selectByMap also gets startTime
 * and endTime range tests.
 */
package com.selnedex.common.plugins;

import org.mybatis.generator.api.IntrospectedColumn;
import org.mybatis.generator.api.dom.xml.Attribute;
import org.mybatis.generator.api.dom.xml.TextElement;
import org.mybatis.generator.api.dom.xml.XmlElement;
import org.mybatis.generator.codegen.ibatis2.sqlmap.elements.AbstractXmlElementGenerator;
import org.mybatis.generator.codegen.mybatis3.MyBatis3FormattingUtilities;

/**
 * @Description: 扩展sql 方法
 **/
public class CustomAbstractXmlElementGenerator extends AbstractXmlElementGenerator {

    @Override
    public void addElements(XmlElement xmlElement) {
        XmlElement sql = null;
        XmlElement selectTrimElement = null;
        XmlElement selectNotNullElement = null;
        StringBuilder sb = new StringBuilder();
        // Set while walking the columns and read only when selectByMap is built, to decide whether
        // the create_time range tests are added.
        boolean createTimeFlag = false;

        sql = new XmlElement("sql");

        sql.addAttribute(new Attribute("id", "base_query"));
        context.getCommentGenerator().addComment(sql);

        // A where element drops the leading and from its first true test and emits nothing if
        // every property is null, so a record with no set fields gives no filter.
        selectTrimElement = new XmlElement("where");
        for (IntrospectedColumn introspectedColumn : introspectedTable.getAllColumns()) {
            selectNotNullElement = new XmlElement("if");

            sb.setLength(0);
            sb.append(introspectedColumn.getJavaProperty());
            sb.append(" != null");
            selectNotNullElement.addAttribute(new Attribute("test", sb.toString()));

            sb.setLength(0);
            // For a column user_name mapped to property userName this yields the test userName !=
            // null and the text and user_name = #{userName,jdbcType=VARCHAR}.
            sb.append(" and ");
            sb.append(MyBatis3FormattingUtilities.getEscapedColumnName(introspectedColumn));
            sb.append(" = ");
            sb.append(MyBatis3FormattingUtilities.getParameterClause(
                    introspectedColumn));
            selectNotNullElement.addElement(new TextElement(sb.toString()));
            selectTrimElement.addElement(selectNotNullElement);

            // Compared with the escaped name, so a column matches only when that text is exactly
            // create_time.
            if (MyBatis3FormattingUtilities.getEscapedColumnName(introspectedColumn).equals("create_time")) {
                createTimeFlag = true;
            }
        }

        sql.addElement(selectTrimElement);

        xmlElement.addElement(sql);

        // Base_column_list 元素
        XmlElement columnInclude = new XmlElement("include"); //$NON-NLS-1$
        columnInclude.addAttribute(new Attribute("refid", "Base_Column_List"));

        //select
        sb.setLength(0);
        sb.append("select ");
        // The include tag is formatted as plain text so it can go inside a text element and later
        // be found again by string replace.
        sb.append(columnInclude.getFormattedContent(0));
        sb.append(" from ");
        sb.append(introspectedTable.getFullyQualifiedTableNameAtRuntime());
        TextElement selectText = new TextElement(sb.toString());
        // For table t_user this turns select <include refid="Base_Column_List" /> from t_user into
        // select count(1)  from t_user; it works only while the formatted include text matches
        // exactly.
        String sbCount = sb.toString().replace(columnInclude.getFormattedContent(0),
                "count(1) ");
        TextElement selectCountText = new TextElement(sbCount);

        // 包含sql元素
        XmlElement include = new XmlElement("include"); //$NON-NLS-1$
        include.addAttribute(new Attribute("refid", "base_query"));

        // select 元素
        XmlElement selectSelective = new XmlElement("select"); //$NON-NLS-1$
        selectSelective.addAttribute(new Attribute("id", "selectSelective"));
        selectSelective.addAttribute(new Attribute("resultMap", "BaseResultMap"));
        selectSelective.addAttribute(new Attribute("parameterType", introspectedTable.getBaseRecordType()));
        context.getCommentGenerator().addComment(selectSelective);
        selectSelective.addElement(selectText);
        selectSelective.addElement(include);

        xmlElement.addElement(selectSelective);

        XmlElement selectCountSelective = new XmlElement("select"); //$NON-NLS-1$
        selectCountSelective.addAttribute(new Attribute("id", "selectCountSelective"));
        selectCountSelective.addAttribute(new Attribute("resultType", "Integer"));
        selectCountSelective.addAttribute(new Attribute("parameterType", introspectedTable.getBaseRecordType()));
        context.getCommentGenerator().addComment(selectCountSelective);
        selectCountSelective.addElement(selectCountText);

        selectCountSelective.addElement(include);
        xmlElement.addElement(selectCountSelective);

        /**
         * <choose>
         * 	<when test="fields != null">
         *        ${fields}
         *    </when>
         *    <otherwise>
         * 	  	<include refid="Base_Column_List" />
         *    </otherwise>
         * </choose>
         */
        XmlElement chooseElement = new XmlElement("choose");
        //<when>
        XmlElement whenElement = new XmlElement("when");
        sb.setLength(0);
        sb.append(" fields != null");
        whenElement.addAttribute(new Attribute("test", sb.toString()));
        sb.setLength(0);
        // Dollar syntax pastes the fields value into the SQL as literal text instead of binding
        // it, so a caller can pass a comma-separated column list.
        sb.append(" ${fields} ");
        whenElement.addElement(new TextElement(sb.toString()));
        chooseElement.addElement(whenElement);
        //<otherwise>
        XmlElement otherwiseElement = new XmlElement("otherwise");
        sb.setLength(0);
        sb.append(columnInclude.getFormattedContent(0));
        otherwiseElement.addElement(new TextElement("\t" + sb.toString() + "\t"));
        chooseElement.addElement(otherwiseElement);


        //selectByMap
        sb.setLength(0);
        sb.append("select \n");
        // The choose block is flattened to text at indent level 2 so it sits inside the select
        // text; without a fields entry the otherwise branch gives the default column list.
        sb.append(chooseElement.getFormattedContent(2));
        sb.append("\n\t from ");
        sb.append(introspectedTable.getFullyQualifiedTableNameAtRuntime());
        TextElement selectByMapTextElement = new TextElement(sb.toString());
        //select
        XmlElement selectByMap = new XmlElement("select"); //$NON-NLS-1$
        selectByMap.addAttribute(new Attribute("id", "selectByMap"));
        selectByMap.addAttribute(new Attribute("resultMap", "BaseResultMap"));
        selectByMap.addAttribute(new Attribute("parameterType", "Map"));
        context.getCommentGenerator().addComment(selectByMap);
        selectByMap.addElement(selectByMapTextElement);
        // Built from the where element already used in base_query, so selectByMap filters on Map
        // keys named like the record's properties, plus the range tests below.
        XmlElement selectQueryElement = new XmlElement(selectTrimElement);
        if (createTimeFlag) {
            // 创建日期开始元素
            selectNotNullElement = new XmlElement("if");
            sb.setLength(0);
            sb.append("startTime != null");
            selectNotNullElement.addAttribute(new Attribute("test", sb.toString()));
            sb.setLength(0);
            sb.append(" and ");
            // Written as an XML entity so the mapper text holds no bare comparison sign; the
            // parser reads it back as >=.
            sb.append("create_time &gt;= #{startTime}");
            selectNotNullElement.addElement(new TextElement(sb.toString()));
            selectQueryElement.addElement(selectNotNullElement);

            // 创建日期结束元素
            selectNotNullElement = new XmlElement("if");
            sb.setLength(0);
            sb.append("endTime != null");
            selectNotNullElement.addAttribute(new Attribute("test", sb.toString()));
            sb.setLength(0);
            sb.append(" and ");
            // With the start test this forms an inclusive range, and either bound may be left out
            // on its own.
            sb.append("create_time &lt;= #{endTime}");
            selectNotNullElement.addElement(new TextElement(sb.toString()));
            selectQueryElement.addElement(selectNotNullElement);
        }

        selectByMap.addElement(selectQueryElement);
        xmlElement.addElement(selectByMap);

    }

}
