/*
 * Runs MyBatis Generator twice with the generatorConfig.xml test resource, then reads the Article
 * and Tag mapper XML it wrote. It checks that each mapper holds every added element exactly once
 * and that only the Article mapper has the start and end time conditions.
 */
package com.selnedex.common.plugins;

import org.junit.Test;
import org.mybatis.generator.api.MyBatisGenerator;
import org.mybatis.generator.config.Configuration;
import org.mybatis.generator.config.xml.ConfigurationParser;
import org.mybatis.generator.internal.DefaultShellCallback;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * @Description: 插件测试，用 generatorConfig.xml 生成 mapper xml
 **/
public class CustomPluginTest {

    @Test
    public void addsStatementsToEveryMapperOnce() throws Exception {
        // 生成两次：再次生成时旧的 mapper xml 被合并，扩展的元素不能重复
        for (int run = 0; run < 2; run++) {
            List<String> warnings = new ArrayList<>();
            Configuration config = new ConfigurationParser(warnings)
                    .parseConfiguration(getClass().getResourceAsStream("/generatorConfig.xml"));
            // The true flag lets the callback overwrite existing files, and null means no progress
            // callback.
            new MyBatisGenerator(config, new DefaultShellCallback(true), warnings).generate(null);
        }
        String article = read("ArticleMapper.xml");
        String tag = read("TagMapper.xml");

        for (String mapper : Arrays.asList(article, tag)) {
            for (String element : Arrays.asList("<sql id=\"base_query\"", "<select id=\"selectSelective\"",
                    "<select id=\"selectCountSelective\"", "<select id=\"selectByMap\"")) {
                // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one is the
                // number of occurrences: a text ending in the element, split once, gives 2 pieces,
                // which counts 1.
                assertEquals(element, 1, mapper.split(Pattern.quote(element), -1).length - 1);
            }
        }
        assertTrue(article.contains("startTime != null") && article.contains("endTime != null"));
        assertFalse(tag.contains("startTime") || tag.contains("endTime"));
    }

    private static String read(String name) throws Exception {
        // The path is resolved against the working directory.
        return new String(Files.readAllBytes(Paths.get("target/mbg/mapper", name)), StandardCharsets.UTF_8);
    }
}
