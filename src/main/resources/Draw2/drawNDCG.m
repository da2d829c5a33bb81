function drawNDCG(values)
%DRAWNDCG Draws NDCG@k as grouped bars: one row of VALUES per cut-off k,
%   one column per compared ranking algorithm.
if nargin < 1 || isempty(values)
    error('No NDCG values to draw.');
end
figure;
bar(values);
title('NDCG@k');
xlabel('k');
ylabel('NDCG');
end
