create table article (
    id bigint auto_increment primary key,
    title varchar(100),
    create_time timestamp
);
create table tag (
    id int primary key,
    name varchar(50)
);
